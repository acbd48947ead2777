/*
 * Cancelling the dialog this is registered on also cancels FindPasswordStep1Fragment's pending
 * request callback, if one is held.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class FindPasswordStep1CancelListener implements DialogInterface.OnCancelListener {
  final FindPasswordStep1Fragment fragment;

  FindPasswordStep1CancelListener(FindPasswordStep1Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    // A null callback field makes cancelling the dialog a no-op.
    if (fragment.callback != null) {
        fragment.callback.cancel();
    }
  }
}
