/*
 * Final Rx step of the avatar flow: each byte array it receives is uploaded through a new
 * ImageService, and the fragment's request callback, read at call time, handles the reply.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.http.api.ImageService;
import rx.functions.Action1;

class AvatarUploadAction implements Action1<byte[]> {
    final SetBabyAvatarFragment fragment;
    AvatarUploadAction(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    public void upload(final byte[] bytes) {
        new ImageService().uploadImage(bytes, fragment.requestCallback);
    }

    @Override
    public void call(byte[] bytes) {
        upload(bytes);
    }
}
