/*
 * Receives a bitmap from an Rx stream, keeps it on the ward details activity and shows it in the
 * avatar view; errors and completion are ignored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.graphics.Bitmap;
import rx.Subscriber;

class AvatarBitmapSubscriber extends Subscriber<Bitmap> {
    AvatarBitmapSubscriber(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        activity.avatarBitmap = bitmap;
        activity.imageView_avatar.setImageBitmap(activity.avatarBitmap);
    }

    final WardDetailsActivity activity;
}
