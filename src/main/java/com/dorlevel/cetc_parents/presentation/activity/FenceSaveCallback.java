/*
 * Handles the reply to saving a fence through the Retrofit callback path. A successful reply shows
 * the server message as a toast and closes FenceEditActivity. A rejected reply shows the message
 * in a dialog and keeps the editor open. A transport error shows a network notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class FenceSaveCallback extends BaseCallback<BaseResponse> {
    final FenceEditActivity activity;

    FenceSaveCallback(FenceEditActivity activity, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, Response response) {
        // A null body ends here with no message and no result.
        if (baseResponse == null) {
            return;
        }
        if (baseResponse.isSuccess()) {
            ToastUtil.makeToast(activity, baseResponse.getMessage()).show();
            // Closing the editor is the only sign of success the caller gets. Unlike the update
            // path, no result intent is set.
            activity.finish();
        } else {
            NoticeDialog.newInstance(baseResponse.getMessage()).showIn(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }
}
