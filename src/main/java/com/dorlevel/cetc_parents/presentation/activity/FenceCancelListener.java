/*
 * When its dialog is cancelled, cancels the fence activity's current callback, if one is set.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class FenceCancelListener implements DialogInterface.OnCancelListener {
    FenceCancelListener(FenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.callback != null) {
            activity.callback.cancel();
        }
    }

    final FenceActivity activity;
}
