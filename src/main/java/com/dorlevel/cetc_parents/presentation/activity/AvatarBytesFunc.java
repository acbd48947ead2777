package com.dorlevel.cetc_parents.presentation.activity;

import android.graphics.Bitmap;

/**
 * Turns the bitmap into PNG bytes with compressToPng for the upload step.
 */
class AvatarBytesFunc implements b.c.c<Bitmap, b.a_2<byte[]>> {
    AvatarBytesFunc(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public b.a_2<byte[]> a(Bitmap bitmap) {
        return b.a_2.a(activity.compressToPng(bitmap));
    }

    final WardDetailsActivity activity;
}
