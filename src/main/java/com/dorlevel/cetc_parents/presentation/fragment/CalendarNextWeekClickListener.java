/*
 * A debounced click listener that calls CalendarFragment.nextWeek. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CalendarNextWeekClickListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarNextWeekClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.nextWeek();
    }
}
