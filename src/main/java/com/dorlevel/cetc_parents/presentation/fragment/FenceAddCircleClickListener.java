/*
 * Debounced tap handler that switches FenceAddDialog to a circular fence through setCircleFence,
 * dropping taps that arrive before clicks are re-enabled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceAddCircleClickListener extends DebouncingOnClickListener {
  final FenceAddDialog dialog;

  FenceAddCircleClickListener(FenceAddDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.setCircleFence();
  }
}
