/*
 * Debounced tap handler that calls FenceNameInputDialog.back, dropping any taps that arrive before
 * clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceNameInputBackClickListener extends DebouncingOnClickListener {
  final FenceNameInputDialog dialog;

  FenceNameInputBackClickListener(FenceNameInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.back();
  }
}
