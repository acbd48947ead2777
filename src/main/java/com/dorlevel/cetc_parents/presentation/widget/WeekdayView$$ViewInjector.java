/*
 * Binds WeekdayView's day, weekday label and indicator fields to the children found by id. Each
 * lookup is required, so a missing id fails with the quoted field description. reset clears the
 * three references again.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class WeekdayView$$ViewInjector {
  public static void inject(Finder finder, WeekdayView target, Object source) {
    target.checkedTextView_day = (CheckedTextView) finder.findRequiredView(source, R.id.day, "field 'checkedTextView_day'");
    target.textView_weekday = (TextView) finder.findRequiredView(source, R.id.weekday, "field 'textView_weekday'");
    target.view_indicator = finder.findRequiredView(source, R.id.indicator, "field 'view_indicator'");
  }

  public static void reset(WeekdayView target) {
    target.checkedTextView_day = null;
    target.textView_weekday = null;
    target.view_indicator = null;
  }
}
