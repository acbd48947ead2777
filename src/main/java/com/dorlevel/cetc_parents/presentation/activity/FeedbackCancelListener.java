/*
 * When the dialog it is attached to is cancelled, cancels the feedback activity's current
 * callback, if one is set.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {
    FeedbackCancelListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check lets a cancel arrive before any callback has been set.
        if (activity.feedbackCallback != null) {
            activity.feedbackCallback.cancel();
        }
    }

    final FeedbackActivity activity;
}
