package com.dorlevel.cetc_parents.presentation.activity;

import android.graphics.Bitmap;

/**
 * Keeps the picked bitmap on the activity and shows it as a preview.
 */
class AvatarBitmapSubscriber extends b.l<Bitmap> {
    AvatarBitmapSubscriber(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable error) {

    }

    @Override
    public void a() {
    }

    @Override
    public void a(Bitmap bitmap) {
        activity.avatarBitmap = bitmap;
        activity.imageView_avatar.setImageBitmap(activity.avatarBitmap);
    }

    final WardDetailsActivity activity;
}
