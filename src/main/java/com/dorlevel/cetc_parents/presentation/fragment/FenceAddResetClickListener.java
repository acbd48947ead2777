/*
 * Debounced tap handler that calls FenceAddDialog.reset, dropping any taps that arrive before
 * clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceAddResetClickListener extends DebouncingOnClickListener {
  final FenceAddDialog dialog;

  FenceAddResetClickListener(FenceAddDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.reset();
  }
}
