/*
 * Confirm-button handler for DeleteFenceConfirmDialog: it notifies the dialog's listener first,
 * then dismisses the dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

class DeleteFenceConfirmClickListener implements android.view.View.OnClickListener {
  final DeleteFenceConfirmDialog dialog;

  DeleteFenceConfirmClickListener(DeleteFenceConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    if (dialog.listener != null) {
          dialog.listener.onConfirm();
        }
        // Dismissal runs whether or not a listener is set, so the dialog always closes on confirm.
        dialog.dismiss();
  }
}
