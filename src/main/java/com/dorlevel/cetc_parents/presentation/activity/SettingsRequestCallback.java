/*
 * Handles the reply to the settings screen's logout request. A successful reply finishes the
 * logout and shows the server message as a toast. An unsuccessful one shows that message in a
 * notice dialog, and a network failure shows a check-network notice. The progress dialog is passed
 * to BaseCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class SettingsRequestCallback extends BaseCallback<BaseResponse> {
    final SettingsActivity activity;

    SettingsRequestCallback(SettingsActivity activity, ProgressDialogFragment progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        if (response != null) {
            if (response.isSuccess()) {
                // The user is logged out only on success. A null response changes nothing.
                activity.finishLogout();
                // The toast text comes from the server message, so the server sets its wording.
                ToastUtil.makeToast(activity, response.getMessage()).show();
            } else {
                NoticeDialog.newInstance(response.getMessage()).showIn(activity.getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }
}
