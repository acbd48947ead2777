/*
 * Rx mapping step that resizes each bitmap to a fixed 160 by 160 pixels.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.graphics.Bitmap;
import rx.functions.Func1;

class BitmapScaleFunc implements Func1<Bitmap, Bitmap> {
    final SetBabyAvatarFragment fragment;
    BitmapScaleFunc(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public Bitmap call(Bitmap bitmap) {
        // Aspect ratio is dropped: a 320 by 160 photo becomes 160 by 160, squeezed sideways.
        return Bitmap.createScaledBitmap(bitmap, 160, 160, false);
    }
}
