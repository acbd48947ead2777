package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class BindBabyCancelListener implements DialogInterface.OnCancelListener {
  final BindBaby4 baby;

  BindBabyCancelListener(BindBaby4 baby) {
    this.baby = baby;
  }

  /**
   * The callback may be unset, in which case cancelling the dialog does nothing.
   */
  @Override public void onCancel(DialogInterface dialogInterface) {
    if (baby.bindCallback != null) {
          // 取消，不进行绑定
          baby.bindCallback.cancel();
        }
  }
}
