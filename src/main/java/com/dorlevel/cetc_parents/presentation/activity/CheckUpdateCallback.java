/*
 * Handles the settings screen's version-check reply. A newer server version opens a notice dialog
 * built from the response's result, and an equal or older version shows an up-to-date toast. A
 * null reply or a network failure shows an error toast. The progress dialog is handed to
 * BaseCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.VersionResponse;
import com.dorlevel.cetc_parents.presentation.fragment.NewVersionNoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CheckUpdateCallback extends BaseCallback<VersionResponse> {
    final SettingsActivity activity;

    CheckUpdateCallback(SettingsActivity activity, ProgressDialogFragment progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionResponse response, Response response2) {
        if (response == null) {
            ToastUtil.makeToast(activity.getApplicationContext(), "检查版本失败").show();
        } else {
            // The comparison is left to the activity's isNewerVersion, given the server's version
            // value.
            if (activity.isNewerVersion(response.getVersion())) {
                NewVersionNoticeDialog.newInstance(response.getResult()).showIn(activity.getSupportFragmentManager());
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "已是最新版本").show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        ToastUtil.makeToast(activity.getApplicationContext(), "检查版本出错").show();
    }
}
