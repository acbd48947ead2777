/*
 * Debounced click handler that forwards a click on the next-info control to the target's nextInfo.
 * The clicked view is ignored.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextInfoClickListener extends DebouncingOnClickListener {
  final TrackInfoView target;

  NextInfoClickListener(TrackInfoView target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.nextInfo();
  }
}
