/*
 * Handles the reply to the verification-code check: success moves the fragment on to the third
 * registration step, while a refused code or a network failure shows a notice dialog in the
 * fragment's stored fragment manager.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.UkeyResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

class VerifyCodeCallback extends BaseCallback<UkeyResponse> {

    final VerifyCodeCheckFragment fragment;

    VerifyCodeCallback(VerifyCodeCheckFragment fragment, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UkeyResponse response, Response response2) {
        // A null reply leaves the screen as it is.
        if(response != null) {
            if (response.isSuccess()) {
                fragment.navigateToRegisterStep3();
            } else {
                NoticeDialog.newInstance(response.getMessage()).showIn(fragment.fragmentManager);
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(fragment.fragmentManager);
    }
}
