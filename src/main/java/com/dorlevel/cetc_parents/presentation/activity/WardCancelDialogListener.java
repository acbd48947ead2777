package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancels the pending avatar upload when its dialog is cancelled; does nothing if none started.
 */
class WardCancelDialogListener implements DialogInterface.OnCancelListener {
    WardCancelDialogListener(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.avatarCallback != null) {
            activity.avatarCallback.cancel();
        }
    }

    final WardDetailsActivity activity;
}
