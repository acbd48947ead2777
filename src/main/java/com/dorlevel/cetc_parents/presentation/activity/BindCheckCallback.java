package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Decides where login goes next, depending on whether the user has any wards. After an
 * auto-login (callback set) it goes to add a ward, or straight to the main screen.
 */
class BindCheckCallback extends BaseCallback<WardListResponse> {
    final LoginResultCallback parentCallback;
    final AutoLoginCallback callback;

    BindCheckCallback(LoginResultCallback resultCallback, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        parentCallback = resultCallback;
        callback = null;
    }

    BindCheckCallback(AutoLoginCallback callback, ProgressDialogFragment progressDialog) {
        super(progressDialog);
        this.callback = callback;
        parentCallback = null;
    }

    /**
     * A null reply and a null or empty result all count as having no ward. The login activity is
     * not finished when AddBabyActivity starts.
     */
    @Override
    public void onSuccess(WardListResponse wardListResponse, Response response) {
        if (callback != null) {
            onAutoLoginChecked(wardListResponse);
            return;
        }
        // 没有宝宝信息，跳转到添加宝宝界面
        if (wardListResponse == null || wardListResponse.getResult() == null
                || wardListResponse.getResult().isEmpty()) {
            Intent intent = new Intent(parentCallback.activity, AddBabyActivity.class);
            intent.putExtra("key_register", true);
            parentCallback.activity.startActivity(intent);
        } else {
            // With at least one ward, the login screen opens the main screen.
            parentCallback.activity.startMain();
        }
    }

    private void onAutoLoginChecked(WardListResponse response) {
        // A null response, a null list and an empty list all count as "no ward bound".
        if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
            Intent intent = new Intent(callback.activity, AddBabyActivity.class);
            // key_register marks AddBabyActivity as being opened from the post-login flow.
            intent.putExtra("key_register", true);
            callback.activity.startActivity(intent);
            // Both branches finish the splash, so Back does not return to it.
            callback.activity.finish();
        } else {
            callback.activity.startActivity(new Intent(callback.activity, MainActivity.class));
            callback.activity.finish();
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        // As a failed login: the splash goes on to the login screen, the login screen tells.
        if (callback != null) {
            callback.onFailure(retrofitError);
        } else {
            parentCallback.onFailure(retrofitError);
        }
    }

}
