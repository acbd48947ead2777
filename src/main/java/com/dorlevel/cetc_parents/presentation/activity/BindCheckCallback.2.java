package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Decides where to go after login: to add a ward, or straight to the main screen.
 */
class BindCheckCallback extends BaseCallback<WardListResponse> {
    final SplashBindCallback callback;

    BindCheckCallback(SplashBindCallback callback, ProgressDialogFragment progressDialog) {
        super(progressDialog);
        this.callback = callback;
    }

    @Override
    public void onSuccess(WardListResponse response, Response response2) {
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

    }
}
