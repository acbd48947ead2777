/*
 * Handles the reply to a billing submission on PaymentActivity. On success it shows the server's
 * message as a toast and queries the records again. A refused submission shows the server's
 * message in a notice, and a network failure shows a check-network notice. A null reply shows
 * nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 计费提交回调
 * */
class PaymentSubmitCallback extends BaseCallback<BaseResponse> {
    //外部类.即支付界面
    final PaymentActivity activity;

    PaymentSubmitCallback(PaymentActivity activity,ProgressDialogFragment progress){
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse res, Response response) {
        if(res != null){
            if(res.isSuccess()){
                //提示并刷新计费记录
                ToastUtil.makeToast(activity,res.getMessage()).show();
                activity.queryRecords();
                // Returning here skips the error notice below.
                return;
            }
            //错误提示
            NoticeDialog.newInstance(res.getMessage()).showIn(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        //错误提示
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }
}
