/*
 * Debounced tap handler that calls NewVersionNoticeDialog.download, dropping any taps that arrive
 * before clicks are re-enabled, so one tap starts at most one call.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewVersionDownloadClickListener extends DebouncingOnClickListener {
  final NewVersionNoticeDialog dialog;

  NewVersionDownloadClickListener(NewVersionNoticeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.download();
  }
}
