/*
 * Tied to one SafetyActivity, it looks up fenceDeleteCallback only when the dialog is cancelled. A
 * listener made before the delete starts still reaches that delete's callback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog also cancels the delete request, so its result is never applied.
 */
class DeleteFenceCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Holding the activity rather than a callback lets the lookup happen at cancel time.
     */
    final SafetyActivity activity;

    DeleteFenceCancelListener(SafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check covers a cancel that happens before any delete has started.
        if (activity.fenceDeleteCallback != null) {
            activity.fenceDeleteCallback.cancel();
        }
    }
}
