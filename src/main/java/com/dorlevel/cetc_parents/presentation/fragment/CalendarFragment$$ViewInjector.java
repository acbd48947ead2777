/*
 * Binds the calendar dialog's views and click handlers onto a CalendarFragment by looking each id
 * up in the given source through the ButterKnife finder. inject sets textView_month, gives every
 * clickable view its own listener object bound to the target, and then fills weekdayViews with the
 * seven day views. reset clears the two view fields that inject set.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.widget.WeekdayView;

public class CalendarFragment$$ViewInjector
{
    /**
     * Each lookup carries text naming the field or method it serves, and the finder uses that text
     * to describe the binding if the view is required but absent.
     */
    public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.CalendarFragment target, Object source)
    {
        target.textView_month = (TextView) finder.findRequiredView(source, R.id.month, "field 'textView_month'");
        finder.findRequiredView(source, R.id.next_month, "method 'nextMonth'").setOnClickListener(new NextMonthClickListener(target));
        finder.findRequiredView(source, R.id.next_week, "method 'nextWeek'").setOnClickListener(new CalendarNextWeekClickListener(target));
        // All seven day views share onDayClick through separate listener instances. The same views
        // are collected again into weekdayViews below, so each view is both clickable and part of
        // the list.
        finder.findRequiredView(source, R.id.weekday1, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday2, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday3, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday4, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday5, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday6, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.weekday7, "method 'onDayClick'").setOnClickListener(new CalendarDayClickListener(target));
        finder.findRequiredView(source, R.id.out, "method 'out'").setOnClickListener(new CalendarOutClickListener(target));
        finder.findRequiredView(source, R.id.out2, "method 'out'").setOnClickListener(new CalendarOutClickListener(target));
        finder.findRequiredView(source, R.id.prev_month, "method 'prevMonth'").setOnClickListener(new CalendarPrevMonthClickListener(target));
        finder.findRequiredView(source, R.id.prev_week, "method 'prevWeek'").setOnClickListener(new CalendarPrevWeekClickListener(target));
        // Array order matters: refreshMonth and onDayClick treat index 0 as Sunday and index 6 as
        // Saturday, so weekday1 must be the Sunday view.
        target.weekdayViews = ButterKnife.Finder.listOf(new WeekdayView[]{
                (WeekdayView) finder.findRequiredView(source, R.id.weekday1, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday2, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday3, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday4, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday5, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday6, "weekdayViews"),
                (WeekdayView) finder.findRequiredView(source, R.id.weekday7, "weekdayViews")});
    }

    /**
     * Only the two fields are cleared; the listeners attached in inject are left on their views.
     */
    public static void reset(com.dorlevel.cetc_parents.presentation.fragment.CalendarFragment target)
    {
        target.textView_month = null;
        target.weekdayViews = null;
    }
}
