/*
 * Debounced tap handler that calls FenceSizeDialog.confirm, dropping any taps that arrive before
 * clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceSizeConfirmClickListener extends DebouncingOnClickListener {
  final FenceSizeDialog dialog;

  FenceSizeConfirmClickListener(FenceSizeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.confirm();
  }
}
