/*
 * Click handler that only dismisses DeleteFenceConfirmDialog and never notifies its confirm
 * listener.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

class DeleteFenceCancelClickListener implements android.view.View.OnClickListener {
  final DeleteFenceConfirmDialog dialog;

  DeleteFenceCancelClickListener(DeleteFenceConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
