/*
 * Debounced click handler that forwards a click on the previous-info control to the target's
 * prevInfo. The clicked view is ignored.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrevInfoClickListener extends DebouncingOnClickListener {
  final TrackInfoView target;

  PrevInfoClickListener(TrackInfoView target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.prevInfo();
  }
}
