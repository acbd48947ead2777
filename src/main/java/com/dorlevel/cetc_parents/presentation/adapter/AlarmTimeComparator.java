/*
 * Orders alarms by creation time, newest first, for HistoryAdapter's list building.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import com.dorlevel.cetc_parents.domain.model.Alarm;

import java.util.Comparator;

class AlarmTimeComparator implements Comparator<Alarm> {
    final HistoryAdapter adapter;

    AlarmTimeComparator(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    /** Sorts alarm by time, newest first. */
    public int compareByTime(Alarm lhs, Alarm rhs) {
        long lhsTime = lhs.getCreateTime();
        long rhsTime = rhs.getCreateTime();
        // Explicit comparisons avoid the overflow that subtracting two longs and casting to int
        // could cause. For example, lhs 1000 and rhs 2000 return 1, so lhs sorts after rhs; equal
        // times give 0.
        return rhsTime > lhsTime ? 1 : (rhsTime < lhsTime ? -1 : 0);
    }

    @Override
    public int compare(Alarm lhs, Alarm rhs) {
        return compareByTime(lhs, rhs);
    }
}
