/*
 * Handles the reply to the phone check of the first registration step: success moves on to code
 * entry with the phone number captured when the callback was built, while a refusal shows the
 * message with its code in a notice dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

class VerifyPhoneCallback extends BaseCallback<BaseResponse> {

    final RegisterStep1Fragment fragment;
    final String phone;

    VerifyPhoneCallback(RegisterStep1Fragment fragment, ProgressDialogFragment progressDialogFragment, String phone) {
        super(progressDialogFragment);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        if(response != null) {
            if (response.isSuccess()) {
                fragment.navigateToVerifyCode(phone);
            } else {
                NoticeDialog.newInstance(response.getMessageWithCode()).showIn(fragment.fragmentManager);
                // A fresh image code is requested after each refusal, so a retry uses a new one.
                fragment.updateImageCode();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("网络异常").showIn(fragment.fragmentManager);
    }
}
