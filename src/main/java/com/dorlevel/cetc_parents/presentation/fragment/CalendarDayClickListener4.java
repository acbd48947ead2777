package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorlevel.cetc_parents.presentation.widget.WeekdayView;

final class CalendarDayClickListener4 extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarDayClickListener4(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The bound view must be a WeekdayView; binding this listener to any other view throws
        // ClassCastException.
        fragment.onDayClick((WeekdayView) view);
    }
}
