/*
 * Cancelling the device-info progress dialog cancels MainActivity's pending deviceInfoCallback
 * request. Nothing happens if no request was ever stored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class DeviceInfoCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    DeviceInfoCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.deviceInfoCallback != null) {
            activity.deviceInfoCallback.cancel();
        }
    }
}
