/*
 * Debounced tap handler that calls NoticeDialog.ok, dropping any taps that arrive before clicks
 * are re-enabled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NoticeOkClickListener extends DebouncingOnClickListener {
  final NoticeDialog dialog;

  NoticeOkClickListener(NoticeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.ok();
  }
}
