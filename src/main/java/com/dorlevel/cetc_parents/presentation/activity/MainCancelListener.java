package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog cancels the pending ward list request, if one is stored.
 */
class MainCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.wardsCallback != null) {
            activity.wardsCallback.cancel();
        }
    }
}
