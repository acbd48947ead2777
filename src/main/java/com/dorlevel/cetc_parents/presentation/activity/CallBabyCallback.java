/*
 * Reports a call command's result as a toast on MainActivity: a fixed text on success, the
 * server's message on a refused call, and an error text on network failure.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.text.TextUtils;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.CmdResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 呼叫回调
 * */
class CallBabyCallback extends BaseCallback<CmdResponse> {
    final MainActivity activity;

    CallBabyCallback(MainActivity activity, ProgressDialogFragment progress){
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CmdResponse res, Response response) {
        if(res != null && res.isSuccess()){//呼叫成功
            ToastUtil.makeToast(activity, "呼叫成功，请等待..").show();
        }else{//呼叫失败
            // A null reply, or one with an empty message, falls back to a generic call-failed
            // text; otherwise the server's own message is shown.
            String msg = res == null || TextUtils.isEmpty(res.getMessage()) ? "呼叫失败" : res.getMessage();
            ToastUtil.makeToast(activity, msg).show();
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        ToastUtil.makeToast(activity, "呼叫出错").show();
    }
}
