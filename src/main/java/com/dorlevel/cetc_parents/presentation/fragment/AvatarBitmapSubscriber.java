/*
 * Receives the processed avatar bitmap from an Rx stream, keeps it on the avatar fragment and
 * shows it in the fragment's avatar image view.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.graphics.Bitmap;
import rx.Subscriber;

class AvatarBitmapSubscriber extends Subscriber<Bitmap> {
    final SetBabyAvatarFragment fragment;
    AvatarBitmapSubscriber(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCompleted() {}

    @Override
    public void onNext(Bitmap bitmap) {
        // Stored on the fragment first and then read back for the view, so the field and the
        // displayed image always hold the same bitmap.
        fragment.avatarBitmap = bitmap;
        fragment.imageView_babyAvatar.setImageBitmap(fragment.avatarBitmap);
    }

    @Override
    public void onError(Throwable e) {}
}
