/*
 * Cancels MainActivity's device-info request when its progress dialog is cancelled, by calling
 * cancel on deviceInfoCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * 进度框取消监听
 * */
class BabyDeviceQueryCancelListener implements DialogInterface.OnCancelListener {
    //外部类
    final MainActivity activity;

    BabyDeviceQueryCancelListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The callback may not exist yet when the dialog is cancelled, hence the null check.
        if(activity.deviceInfoCallback != null){
            // The field is read when the dialog is cancelled, so the listener reaches whichever
            // request is current at that moment.
            activity.deviceInfoCallback.cancel();
        }
    }
}
