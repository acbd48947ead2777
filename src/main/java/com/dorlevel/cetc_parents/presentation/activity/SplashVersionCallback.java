/*
 * Decides what the splash screen does after its version check. A newer version shows a notice and
 * waits for it to be dismissed before auto-login. Every other outcome, including a null reply or a
 * failure, goes straight to auto-login. Nothing happens once the activity is finishing. No
 * progress dialog is passed to BaseCallback here.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.VersionResponse;
import com.dorlevel.cetc_parents.presentation.fragment.NewVersionNoticeDialog;

import retrofit.RetrofitError;
import retrofit.client.Response;

class SplashVersionCallback extends BaseCallback<VersionResponse> {
    final SplashActivity activity;

    SplashVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionResponse response, Response response2) {
        // Skipping work on a finishing activity keeps dialogs and login from starting for a screen
        // that is closing.
        if (!activity.isFinishing()) {
            if (response == null) {
                activity.autoLogin();
            } else {
                if (activity.isNewerVersion(response.getVersion())) {
                    NewVersionNoticeDialog dialog = NewVersionNoticeDialog.newInstance(response.getResult());
                    dialog.setDismissListener(new SplashVersionDismissListener(this));
                    dialog.showIn(activity.getSupportFragmentManager());
                } else {
                    activity.autoLogin();
                }
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        if (!activity.isFinishing()) {
            activity.autoLogin();
        }
    }
}
