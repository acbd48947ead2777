/*
 * Cancelling SafetyActivity's fence-query progress dialog calls cancel() on its
 * fenceQueryCallback, and skips the call while no callback has been created.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * 安全岛查询进度框取消监听
 *
 */
class SafetyCancelListener implements DialogInterface.OnCancelListener {

    final SafetyActivity activity;

    SafetyCancelListener(SafetyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(activity.fenceQueryCallback != null){
            activity.fenceQueryCallback.cancel();
        }
    }
}
