/*
 * Reads checkUpdateCallback when the dialog is cancelled, not when the listener is built, so it
 * always reaches the update check that SettingsActivity started last.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the update check's progress dialog also cancels the request.
 */
class CheckUpdateCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Holding the activity instead of the callback is what makes that late lookup possible.
     */
    final SettingsActivity activity;

    CheckUpdateCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This may be null if the dialog is cancelled before any check has been started.
        if (activity.checkUpdateCallback != null) {
            activity.checkUpdateCallback.cancel();
        }
    }
}
