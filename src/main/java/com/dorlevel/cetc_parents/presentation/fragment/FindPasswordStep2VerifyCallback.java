/*
 * Handles the step-two verification response. On success the fragment moves to step three, taking
 * the phone number captured when this callback was built together with the ukey from the response.
 * On rejection the server's message is shown in a NoticeDialog. A null body is ignored, and a
 * network failure shows a fixed notice.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.UkeyResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

class FindPasswordStep2VerifyCallback extends BaseCallback<UkeyResponse> {
    final FindPasswordStep2Fragment fragment;
    final String phone;

    FindPasswordStep2VerifyCallback(FindPasswordStep2Fragment fragment, ProgressDialogFragment progressDialog, String phone) {
        super(progressDialog);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override public void onSuccess(UkeyResponse ukeyResponse, Response response) {
      // A null body returns without any dialog, so the user sees no feedback in that case.
      if (ukeyResponse == null) {
          return;
      }

        // On success the phone and the returned ukey go to goToStep3 together; the key is not
        // checked for null here.
        if (ukeyResponse.isSuccess()) {
            fragment.goToStep3(phone, ukeyResponse.getUkey());
        } else {
            // 验证失败
            NoticeDialog.newInstance(ukeyResponse.getMessage()).showIn(fragment.fragmentManager);
        }
    }

    /**
     * Only a fixed notice is shown here; the step stays where it is, so the user can retry.
     */
    @Override public void onFailure(RetrofitError error) {
        // 服务器请求未成功
        NoticeDialog.newInstance("请检查网络").showIn(fragment.fragmentManager);
    }
}
