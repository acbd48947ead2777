/*
 * Looks up the ward details activity's avatarCallback only when the dialog is cancelled, so the
 * listener may be created before the upload starts and its request is stored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * Cancels the pending avatar upload when its dialog is cancelled; does nothing if none started.
 */
class WardAvatarUploadCancelListener implements DialogInterface.OnCancelListener {
    WardAvatarUploadCancelListener(WardDetailsActivity activity) {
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
