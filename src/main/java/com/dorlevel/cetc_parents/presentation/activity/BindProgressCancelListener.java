package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the ward check's dialog cancels the ward query. No navigation then follows.
 */
class BindProgressCancelListener implements DialogInterface.OnCancelListener {
    final AutoLoginCallback callback;

    BindProgressCancelListener(AutoLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This may be null if cancel happens before wardCheckCallback has been assigned.
        if (callback.activity.wardCheckCallback != null) {
            callback.activity.wardCheckCallback.cancel();
        }
    }
}
