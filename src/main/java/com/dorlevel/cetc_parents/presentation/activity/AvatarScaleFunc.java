/*
 * Scales each bitmap in an Rx chain to a fixed 160 by 160 pixels, ignoring its aspect ratio.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.graphics.Bitmap;
import rx.functions.Func1;

class AvatarScaleFunc implements Func1<Bitmap, Bitmap> {
    AvatarScaleFunc(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call(Bitmap bitmap) {
        // The false argument turns off bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, 160, 160, false);
    }

    final WardDetailsActivity activity;
}
