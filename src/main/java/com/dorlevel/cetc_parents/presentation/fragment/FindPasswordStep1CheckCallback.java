/*
 * Handles the response to the first password-recovery check. On success the fragment moves to step
 * two with the phone number captured when this callback was built. On rejection the server's
 * message is shown and the fragment fetches a fresh image code. A network failure only shows a
 * fixed notice, and the image code is left as it is.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 验证
 */
class FindPasswordStep1CheckCallback extends BaseCallback<BaseResponse> {
    final FindPasswordStep1Fragment fragment;
    final String phone;

    FindPasswordStep1CheckCallback(FindPasswordStep1Fragment fragment, ProgressDialogFragment progressDialog, String phone) {
        super(progressDialog);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override public void onSuccess(BaseResponse result, Response response) {
      // A null body is ignored silently, with no dialog and no navigation.
      if (result == null) {
          return;
      }

        if (!result.isSuccess()) {
            NoticeDialog.newInstance(result.getMessage()).showIn(fragment.fragmentManager);
            fragment.updateImageCode();
        } else {
            fragment.goToStep2(phone);
        }
    }

    @Override public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("网络异常").showIn(fragment.fragmentManager);
    }
}
