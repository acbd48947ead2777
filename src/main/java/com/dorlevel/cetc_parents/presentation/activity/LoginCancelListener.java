/*
 * Cancelling the login progress dialog cancels LoginActivity's pending loginCallback request.
 * Nothing happens if that field is null.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.loginCallback != null) {
            activity.loginCallback.cancel();
        }
    }
}
