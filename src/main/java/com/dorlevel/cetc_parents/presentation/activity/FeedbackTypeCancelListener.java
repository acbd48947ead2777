/*
 * Reads the activity's typeCallback field when the dialog is cancelled rather than when the
 * listener is built, so the request stored last on the activity is the one cancelled.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancels the pending feedback type request when its dialog is cancelled; does nothing if none
 * started.
 */
class FeedbackTypeCancelListener implements DialogInterface.OnCancelListener {
    FeedbackTypeCancelListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.typeCallback != null) {
            activity.typeCallback.cancel();
        }
    }

    final FeedbackActivity activity;
}
