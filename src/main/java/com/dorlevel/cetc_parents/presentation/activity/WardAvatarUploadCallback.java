/*
 * Handles the reply to an avatar upload. On success, the returned image URL becomes the ward's
 * head. On a rejection or a network failure, a notice dialog is shown. Every path clears the
 * activity's avatarBitmap.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WardAvatarUploadCallback extends BaseCallback<ImageUrlResponse> {
    WardAvatarUploadCallback(WardDetailsActivity activity, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImageUrlResponse result, Response response) {
        if (result.isSuccess()) {
            // The URL is only stored on the local ward object; no save request is sent from here.
            activity.ward.setHead(result.getImageUrl());
            activity.avatarBitmap = null;
        } else {
            activity.avatarBitmap = null;
            NoticeDialog.newInstance(result.getMessage()).showIn(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        // Every network failure gets the same fixed notice.
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
        activity.avatarBitmap = null;
    }

    final WardDetailsActivity activity;
}
