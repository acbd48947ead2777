package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the pending ward location request, if one is stored.
 */
class MainCancelListenerM implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    MainCancelListenerM(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.wardLocationCallback != null) {
            activity.wardLocationCallback.cancel();
        }
    }
}
