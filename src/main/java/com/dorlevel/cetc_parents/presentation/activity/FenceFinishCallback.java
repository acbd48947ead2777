/*
 * Handles the reply to a fence request. A successful result is toasted and closes the activity. A
 * failed one shows its message in a notice dialog, a network failure shows a fixed notice, and a
 * null result does nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class FenceFinishCallback extends BaseCallback<BaseResponse> {
    FenceFinishCallback(FenceActivity activity, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result, Response response) {
        if(result != null) {
            if(!result.isSuccess()) {
                NoticeDialog.newInstance(result.getMessage()).showIn(activity.getSupportFragmentManager());
            } else {
                ToastUtil.makeToast(activity, result.getMessage()).show();
                // Finishing only on success keeps the activity open for another try after a
                // rejection or a network error.
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }

    final FenceActivity activity;
}
