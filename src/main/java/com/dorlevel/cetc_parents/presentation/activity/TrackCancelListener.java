/*
 * When its dialog is cancelled, cancels the track activity's trackCallback if one is set; with no
 * callback, the cancel has no effect.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class TrackCancelListener implements DialogInterface.OnCancelListener {
    private final TrackActivity activity;

    TrackCancelListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.trackCallback != null) {
            activity.trackCallback.cancel();
        }
    }
}
