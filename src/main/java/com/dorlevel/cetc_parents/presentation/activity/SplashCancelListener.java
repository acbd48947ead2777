package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling auto-login's progress dialog stops the request and opens the login screen.
 */
class SplashCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The login screen opens only if a login was actually in flight.
        if (activity.autoLoginCallback != null) {
            activity.autoLoginCallback.cancel();
            activity.startLogin();
        }
    }
}
