/*
 * Binds DoubleTimePicker's two seek bars and two time labels to views found in source, and routes
 * taps on the root and ignore views to its clickOutside and ignore methods. ButterKnife.inject in
 * the fragment's onViewCreated reaches inject, so the fields stay null until the view exists.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class DoubleTimePicker$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.DoubleTimePicker target, Object source) {
    // findRequiredView fails with the quoted description when an id is absent, so
    // double_time_picker must contain every id looked up here.
    target.seekBar_startTime = (SeekBar) finder.findRequiredView(source, R.id.seek_start_time, "field 'seekBar_startTime'");
    target.seekBar_endTime = (SeekBar) finder.findRequiredView(source, R.id.seek_end_time, "field 'seekBar_endTime'");
    target.textView_startTime = (TextView) finder.findRequiredView(source, R.id.start_time, "field 'textView_startTime'");
    target.textView_endTime = (TextView) finder.findRequiredView(source, R.id.end_time, "field 'textView_endTime'");
    // A debouncing listener drops a tap that arrives while another click is still being handled.
    finder.findRequiredView(source, R.id.root, "method 'clickOutside'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickOutside();
        }
      });
    finder.findRequiredView(source, R.id.ignore, "method 'ignore'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ignore();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.DoubleTimePicker target) {
    target.seekBar_startTime = null;
    target.seekBar_endTime = null;
    target.textView_startTime = null;
    target.textView_endTime = null;
  }
}
