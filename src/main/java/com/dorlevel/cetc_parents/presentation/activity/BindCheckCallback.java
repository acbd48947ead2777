package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Decides where login goes next, depending on whether the user has any wards.
 */
class BindCheckCallback extends BaseCallback<WardListResponse> {
    final LoginResultCallback parentCallback;

    BindCheckCallback(LoginResultCallback resultCallback, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        parentCallback = resultCallback;
    }

    /**
     * A null reply and a null or empty result all count as having no ward. The login activity is
     * not finished when AddBabyActivity starts.
     */
    @Override
    public void onSuccess(WardListResponse wardListResponse, Response response) {
        // 没有宝宝信息，跳转到添加宝宝界面
        if (wardListResponse == null || wardListResponse.getResult() == null
                || wardListResponse.getResult().isEmpty()) {
            Intent intent = new Intent(parentCallback.activity, AddBabyActivity.class);
            intent.putExtra("key_register", true);
            parentCallback.activity.startActivity(intent);
        } else {
            // With at least one ward, the login screen sets up its toolbar instead.
            parentCallback.activity.setupToolbar();
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
    }

}
