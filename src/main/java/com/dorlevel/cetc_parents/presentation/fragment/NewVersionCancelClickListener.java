/*
 * Debounced tap handler that calls NewVersionNoticeDialog.cancel, dropping any taps that arrive
 * before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewVersionCancelClickListener extends DebouncingOnClickListener {
  final NewVersionNoticeDialog dialog;

  NewVersionCancelClickListener(NewVersionNoticeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.cancel();
  }
}
