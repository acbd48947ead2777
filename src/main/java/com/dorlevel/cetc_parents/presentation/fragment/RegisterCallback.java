/*
 * Handles the reply to the account registration of step three: success hands the server message to
 * the fragment's showMessageAndLogin, while a refused registration shows its message and a network
 * error a fixed network text, each in a notice dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterCallback extends BaseCallback<BaseResponse> {

    final RegisterStep3Fragment fragment;

    RegisterCallback(RegisterStep3Fragment fragment, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        // A null reply shows nothing.
        if (response != null) {
            if (!response.isSuccess()) {
                NoticeDialog.newInstance(response.getMessage()).showIn(fragment.getFragmentManager());
            } else {
                fragment.showMessageAndLogin(response.getMessage());
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("网络异常").showIn(fragment.getFragmentManager());
    }
}
