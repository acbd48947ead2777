/*
 * Handles the reply to a password change request. On success, the new password from the request is
 * saved in the application's user info and the login screen replaces the whole task. Any non-null
 * result's message is toasted, and a network failure toasts the error's text.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.PasswordRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class ChangePasswordCallback extends BaseCallback<BaseResponse> {
    ChangePasswordCallback(ChangePasswordActivity activity, ProgressDialogFragment progressFragment, PasswordRequest request) {
        super(progressFragment);
        this.activity = activity;
        // Kept so the new password is stored only after the server accepts it.
        this.request = request;
    }

    @Override
    public void onSuccess(BaseResponse result, Response response) {
        if(result != null) {
            if(result.isSuccess()) {
                GuardApplication.from(activity).getUserInfo().setPassword(request.getNewPassword());
                // NEW_TASK with CLEAR_TASK clears the task, so Back cannot return here.
                activity.startActivity((new Intent(activity, LoginActivity.class))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // Uses the application context, because this activity is being left for the login
            // screen.
            ToastUtil.makeToast(activity.getApplicationContext(), result.getMessage()).show();
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        ToastUtil.makeToast(activity.getApplicationContext(), error.getMessage()).show();
    }

    final ChangePasswordActivity activity;
    final PasswordRequest request;
}
