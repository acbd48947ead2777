/*
 * Handles the password-reset response. Success calls the fragment's submit, a rejection shows the
 * server's message, a network failure shows a fixed notice, and a null body does nothing.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 密码重置
 */
class FindPasswordStep3ResetCallback extends BaseCallback<BaseResponse> {
    final FindPasswordStep3Fragment fragment;

    FindPasswordStep3ResetCallback(FindPasswordStep3Fragment fragment, ProgressDialogFragment dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override public void onSuccess(BaseResponse result, Response response) {
        if (result == null) {
            return;
        }

        if (!result.isSuccess()) {
            // The manager is looked up through getFragmentManager() at call time, not read from a
            // stored field as the step-one and step-two callbacks do.
            NoticeDialog.newInstance(result.getMessage()).showIn(fragment.getFragmentManager());
        } else {
            fragment.submit();
        }
    }

    @Override public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("网络异常").showIn(fragment.getFragmentManager());
    }
}
