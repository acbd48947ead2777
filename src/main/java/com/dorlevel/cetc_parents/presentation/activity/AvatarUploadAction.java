/*
 * Takes byte arrays from an Rx chain and uploads each one, with the activity's avatarCallback
 * receiving the server reply.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.http.api.ImageService;
import rx.functions.Action1;

class AvatarUploadAction implements Action1<byte[]> {
    AvatarUploadAction(WardDetailsActivity wardDetailsActivity) {
        this.activity = wardDetailsActivity;
    }

    public void uploadAvatar(byte[] bytes) {
        // A fresh ImageService is built for every upload.
        new ImageService().uploadImage(bytes, activity.avatarCallback);
    }

    @Override
    public void call(byte[] bytes) {
        this.uploadAvatar(bytes);
    }

    final WardDetailsActivity activity;
}
