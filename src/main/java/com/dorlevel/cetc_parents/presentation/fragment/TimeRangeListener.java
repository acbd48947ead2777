/*
 * Receives a picked start time and end time of day, each split into an hour and a minute.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

public interface TimeRangeListener {

    /**
     * Times arrive as ints in start hour, start minute, end hour, end minute order; callers must
     * keep that order.
     */
    void onTimeRangeSelected(int startHour, int startMinute, int endHour, int endMinute);
}
