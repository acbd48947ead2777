/*
 * Moves the calendar fragment forward to the next month on a debounced tap, leaving all date
 * handling to the fragment itself.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextMonthClickListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;
    NextMonthClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.nextMonth();
    }
}
