/*
 * Runs after the splash screen's automatic login. On success it stores the user, starts push, and
 * shows a cancellable progress dialog while a ward query runs with BindCheckCallback, which
 * decides the next step. On rejection or failure it hands over to the login screen with a message.
 * It shares wardCheckCallback and fragmentManager with SplashActivity.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.LoginRequest;
import com.dorlevel.cetc_parents.domain.http.request.WardRequest;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;
import com.dorlevel.cetc_parents.domain.model.UserInfo;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the login result. It stores the user, registers push, and then checks whether a ward is
 * already bound.
 */
class AutoLoginCallback extends BaseCallback<UkeyUidResponse> {
    /**
     * The splash screen that started the login, used for navigation, toasts and shared state.
     */
    final SplashActivity activity;
    /**
     * Kept so that the username and password that were sent can be saved into UserInfo once the
     * server accepts them.
     */
    final LoginRequest loginRequest;

    AutoLoginCallback(SplashActivity activity, LoginRequest loginRequest) {
        this.activity = activity;
        this.loginRequest = loginRequest;
    }

    @Override
    public void onSuccess(UkeyUidResponse response, Response response2) {
        // A null response leaves the splash as it is. The login screen does not open and no message
        // is shown.
        if (response != null) {
            if (response.isSuccess()) {
                // The ukey is used both as the UserInfo key and as the auth key for the ward query
                // below.
                UserInfo userInfo = new UserInfo(loginRequest.getUsername(), response.getUkey());
                userInfo.setPassword(loginRequest.getPassword());
                userInfo.setUserKey(response.getUkey());
                userInfo.setUserId(response.getUid());
                // The user must be stored before setupPush and the ward query, because later
                // screens read the application's user.
                GuardApplication.from(activity).setUserInfo(userInfo);
                // Push is set up with the uid, not the ukey.
                activity.setupPush(response.getUid());

                ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("正在检查是否绑定宝宝");
                // The listener is given this callback, not the activity directly.
                progressDialog.setCancelListener(new BindProgressCancelListener(this));
                progressDialog.showDialog(activity.fragmentManager);

                WardRequest request = new WardRequest();
                request.setAuthKey(response.getUkey());
                request.setWardType(WardType.WARD.getCode());
                // The callback is stored on the activity before the request starts, so
                // BindProgressCancelListener can cancel it.
                activity.wardCheckCallback = new BindCheckCallback(this, progressDialog);

                new WardService().queryWard(request, activity.wardCheckCallback);
            } else {
                // On rejection, the login screen opens so the user can retry, and the server
                // message is shown.
                activity.startLogin();
                ToastUtil.makeToast(activity, response.getMessage()).show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        // Every failure ends here, so the user always leaves the splash screen with the same
        // network message, whatever the error was.
        activity.startLogin();
        ToastUtil.makeToast(activity, "请检查网络").show();
    }
}
