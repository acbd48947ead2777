/*
 * Debounced tap handler that calls FenceNameInputDialog.finish, dropping any taps that arrive
 * before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceNameInputFinishClickListener extends DebouncingOnClickListener {
  final FenceNameInputDialog dialog;

  FenceNameInputFinishClickListener(FenceNameInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.finish();
  }
}
