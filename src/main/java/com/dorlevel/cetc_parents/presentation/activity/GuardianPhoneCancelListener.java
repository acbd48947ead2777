/*
 * Cancelling the guardian-phone progress dialog cancels MainActivity's pending
 * guardianPhoneCallback request. Nothing happens if that field is null.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class GuardianPhoneCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    GuardianPhoneCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.guardianPhoneCallback != null) {
            activity.guardianPhoneCallback.cancel();
        }
    }
}
