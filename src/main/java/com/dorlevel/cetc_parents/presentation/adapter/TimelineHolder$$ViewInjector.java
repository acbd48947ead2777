/*
 * Fills TimelineHolder's single text field from the history_msg_timeline id through the
 * ButterKnife Finder, failing if that view is absent; reset clears the field to null.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class TimelineHolder$$ViewInjector {
  public static void inject(Finder finder, final TimelineHolder target, Object source) {
    target.textView_timeline = (TextView) finder.findRequiredView(source, R.id.history_msg_timeline, "field 'textView_timeline'");
  }

  public static void reset(TimelineHolder target) {
    target.textView_timeline = null;
  }
}
