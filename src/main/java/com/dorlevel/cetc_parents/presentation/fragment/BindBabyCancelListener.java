/*
 * Cancelling the dialog this is registered on also cancels BindBabyStep4Fragment's pending bind
 * callback, if one is held.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class BindBabyCancelListener implements DialogInterface.OnCancelListener {
  final BindBabyStep4Fragment fragment;

  BindBabyCancelListener(BindBabyStep4Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    // A null field means no bind callback is held, so cancelling the dialog then does nothing.
    if (fragment.bindCallback != null) {
          // 取消，不进行绑定
          fragment.bindCallback.cancel();
        }
  }
}
