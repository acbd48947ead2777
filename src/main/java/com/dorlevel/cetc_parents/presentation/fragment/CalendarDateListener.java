/*
 * A callback interface that is handed a Calendar value through onDate.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import java.util.Calendar;

public interface CalendarDateListener {
    public void onDate(Calendar date);
}
