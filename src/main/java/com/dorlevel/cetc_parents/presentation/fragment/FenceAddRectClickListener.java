/*
 * Debounced tap handler that switches FenceAddDialog to a rectangular fence through setRectFence,
 * dropping taps that arrive before clicks are re-enabled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceAddRectClickListener extends DebouncingOnClickListener {
  final FenceAddDialog dialog;

  FenceAddRectClickListener(FenceAddDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.setRectFence();
  }
}
