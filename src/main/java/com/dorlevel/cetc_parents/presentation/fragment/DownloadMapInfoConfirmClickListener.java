/*
 * Confirm-button handler for DownloadMapInfoDialog: it calls the dialog's confirmListener first,
 * then dismisses the dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

class DownloadMapInfoConfirmClickListener implements android.view.View.OnClickListener {
  final DownloadMapInfoDialog dialog;

  DownloadMapInfoConfirmClickListener(DownloadMapInfoDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    if (dialog.confirmListener != null) {
          dialog.confirmListener.onConfirm();
        }
        // Dismissal runs even when no confirmListener is set, so the dialog always closes.
        dialog.dismiss();
  }
}
