/*
 * When the records progress dialog is cancelled, calls cancel() on PaymentActivity's
 * recordsCallback; the null check covers a cancel before any query callback exists.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

/**
 * 查询计费记录进度框监听
 * */
class PaymentDialogCancelListener implements DialogInterface.OnCancelListener {
    //外部类
    final PaymentActivity activity;

    PaymentDialogCancelListener(PaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(activity.recordsCallback != null){
            activity.recordsCallback.cancel();
        }
    }
}
