/*
 * Looks up the activity's fenceCallback only when cancel fires, so the listener can be attached to
 * the progress dialog before the fence request is created and stored there.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * 安全岛查询进度框取消监听
 * */
class FenceQueryCancelListener implements DialogInterface.OnCancelListener {
    //外部类
    final MainActivity activity;

    FenceQueryCancelListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling the progress dialog also cancels the fence query, if one has been created.
        if(activity.fenceCallback != null){
            activity.fenceCallback.cancel();
        }
    }
}
