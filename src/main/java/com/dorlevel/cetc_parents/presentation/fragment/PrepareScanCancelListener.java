/*
 * Cancelling the dialog this is registered on also cancels PrepareScanFragment's pending bind
 * callback, if one is held.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class PrepareScanCancelListener implements DialogInterface.OnCancelListener {
  final PrepareScanFragment fragment;

  PrepareScanCancelListener(PrepareScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    // A null bindCallback makes cancelling the dialog a no-op.
    if (fragment.bindCallback != null) {
            fragment.bindCallback.cancel();
        }
  }
}
