/*
 * Cancelling the submission progress dialog calls cancel() on PaymentActivity's submitCallback;
 * the null check covers a cancel before any submission callback exists.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * 提交计费设备的进度对话框的取消监听器
 * */
class PaymentTaskCancelListener implements DialogInterface.OnCancelListener {
    //外部类
    final PaymentActivity activity;

    PaymentTaskCancelListener(PaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(activity.submitCallback != null){
            activity.submitCallback.cancel();
        }
    }
}
