/*
 * Reads MainActivity's wardsCallback at cancel time, so the listener, built with only the
 * activity, stops whichever ward list request is stored at that moment.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the pending ward list request, if one is stored.
 */
class WardQueryCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    WardQueryCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.wardsCallback != null) {
            activity.wardsCallback.cancel();
        }
    }
}
