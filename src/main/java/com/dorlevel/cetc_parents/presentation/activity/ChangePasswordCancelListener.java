/*
 * When the password-change progress dialog is cancelled, this cancels the activity's
 * requestCallback, tying the dialog's cancel to the request in flight.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class ChangePasswordCancelListener implements DialogInterface.OnCancelListener {
    final ChangePasswordActivity activity;

    ChangePasswordCancelListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // requestCallback must already be set whenever the dialog can be cancelled.
        activity.requestCallback.cancel();
    }
}
