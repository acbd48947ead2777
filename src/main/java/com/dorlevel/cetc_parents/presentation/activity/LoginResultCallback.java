package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.WardRequest;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the login reply and, on success, chains a check for bound wards. Account and password
 * are kept for the saved login and profile.
 */
class LoginResultCallback extends BaseCallback<UkeyUidResponse> {
    /**
     * Its fragmentManager shows the dialogs, and its wardCheckCallback field holds the follow-up
     * ward query.
     */
    final LoginActivity activity;
    /**
     * Both credentials are passed unchanged to saveCredentials and saveUserProfile after a
     * successful login.
     */
    final String account;
    final String password;

    LoginResultCallback(LoginActivity activity, ProgressDialogFragment progressDialogFragment,
                        String account, String password) {
        super(progressDialogFragment);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(UkeyUidResponse ukeyUidResponse, Response response) {
        // A null body is ignored, and no dialog or navigation follows.
        if (ukeyUidResponse == null) {
            return;
        }
        if (!ukeyUidResponse.isSuccess()) {
            // A rejected login shows the server's message, and the ward check is not started.
            NoticeDialog.newInstance(ukeyUidResponse.getMessage()).showIn(activity.fragmentManager);
        } else {
            // The login and profile are saved and push is set up before the ward check starts.
            activity.saveCredentials(account, password);
            activity.saveUserProfile(ukeyUidResponse.getUkey(), ukeyUidResponse.getUid(), account, password);
            activity.updatePushSettings(ukeyUidResponse.getUid());
            // A second progress dialog, separate from the login one, covers the ward query.
            ProgressDialogFragment progressFragment = ProgressDialogFragment.newInstance("正在检查是否绑定宝宝");
            // Cancelling this dialog cancels whatever BindCheckCallback is stored in
            // activity.wardCheckCallback.
            progressFragment.setCancelListener(new BindCancelListener(this));
            progressFragment.showDialog(activity.fragmentManager);
            WardRequest request = new WardRequest();
            // The ukey returned by this login is the auth key for the ward query.
            request.setAuthKey(ukeyUidResponse.getUkey());
            request.setWardType(WardType.WARD.getCode());
            // The callback is stored on the activity before the request is sent. This lets
            // BindCancelListener reach and cancel it while it is pending.
            activity.wardCheckCallback = new BindCheckCallback(this, progressFragment);
            new WardService().queryWard(request, activity.wardCheckCallback);
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        // Transport failure shows a network notice and leaves the user on the login screen.
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }

}
