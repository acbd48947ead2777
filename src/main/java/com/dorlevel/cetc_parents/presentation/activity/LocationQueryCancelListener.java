/*
 * Reads wardLocationCallback at the moment of cancelling instead of capturing it, so the request
 * stored then is the one stopped, even if the field was set after the dialog was built.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the pending ward location request, if one is stored.
 */
class LocationQueryCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    LocationQueryCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.wardLocationCallback != null) {
            activity.wardLocationCallback.cancel();
        }
    }
}
