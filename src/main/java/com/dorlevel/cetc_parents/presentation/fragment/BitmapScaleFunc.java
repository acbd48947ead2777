package com.dorlevel.cetc_parents.presentation.fragment;

import android.graphics.Bitmap;

class BitmapScaleFunc implements b.c.c<Bitmap, Bitmap> {
    final SetBabyAvatarFragment fragment;
    BitmapScaleFunc(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public Bitmap a(Bitmap bitmap) {
        // Scales to 160 by 160 without filtering and ignores aspect ratio, so a non-square image
        // is stretched.
        return Bitmap.createScaledBitmap(bitmap, 160, 160, false);
    }
}
