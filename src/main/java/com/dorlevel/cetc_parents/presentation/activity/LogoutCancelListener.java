/*
 * Reads the settings activity's logoutCallback only when the dialog is cancelled, so the listener
 * can be built before the logout request exists and still stop it afterwards.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the logout progress dialog cancels the logout request.
 */
class LogoutCancelListener implements DialogInterface.OnCancelListener {
    final SettingsActivity activity;

    LogoutCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This may be null if cancel happens before logout has started.
        if (activity.logoutCallback != null) {
            activity.logoutCallback.cancel();
        }
    }
}
