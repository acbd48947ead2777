/*
 * Cancelling the dialog this is registered on also cancels FindPasswordStep3Fragment's pending
 * requestCallback, if one is held.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class FindPasswordStep3CancelListener implements DialogInterface.OnCancelListener {
  final FindPasswordStep3Fragment fragment;

  FindPasswordStep3CancelListener(FindPasswordStep3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    // A null requestCallback makes cancelling the dialog a no-op.
    if (fragment.requestCallback != null) {
            fragment.requestCallback.cancel();
        }
  }
}
