/*
 * Uses the same WardDetailsActivity as the avatar cancel listener but reads updateCallback
 * instead, so each progress dialog stops only its own request, found when cancel fires.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancels the pending ward update when its progress dialog is cancelled; does nothing if there is
 * none.
 */
class WardSaveCancelListener implements DialogInterface.OnCancelListener {
    WardSaveCancelListener(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.updateCallback != null) {
            activity.updateCallback.cancel();
        }
    }

    final WardDetailsActivity activity;
}
