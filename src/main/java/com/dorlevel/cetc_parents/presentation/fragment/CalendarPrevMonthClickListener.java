/*
 * A debounced click listener that calls CalendarFragment.prevMonth. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CalendarPrevMonthClickListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarPrevMonthClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.prevMonth();
    }
}
