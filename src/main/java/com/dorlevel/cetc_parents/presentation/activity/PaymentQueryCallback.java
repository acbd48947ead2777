/*
 * Fills PaymentActivity's record list from a billing-record reply. A successful reply's result
 * goes to adapter.setRecords, which treats null as empty. An unsuccessful reply or a network
 * failure leaves the list as it was.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.PayRecordListResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 计费记录查询回调
 * */
class PaymentQueryCallback extends BaseCallback<PayRecordListResponse> {
    //外部类
    final PaymentActivity activity;

    PaymentQueryCallback(PaymentActivity activity, ProgressDialogFragment progress){
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayRecordListResponse res, Response response) {
        if(res.isSuccess()){//计费记录成功
            activity.adapter.setRecords(res.getResult());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {

    }
}
