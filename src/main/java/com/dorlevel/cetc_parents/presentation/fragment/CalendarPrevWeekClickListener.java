/*
 * A debounced click listener that calls CalendarFragment.prevWeek. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CalendarPrevWeekClickListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarPrevWeekClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.prevWeek();
    }
}
