package com.dorlevel.cetc_parents.presentation.fragment;

import android.graphics.Bitmap;

/**
 * Compresses the bitmap through the fragment and wraps the bytes with b.a_2.a.
 */
class BitmapToBytesFunc implements b.c.c<Bitmap, b.a_2<byte[]>> {
    final SetBabyAvatarFragment fragment;
    BitmapToBytesFunc(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public b.a_2<byte[]> a(Bitmap bitmap) {
        return b.a_2.a(fragment.compressToBytes(bitmap));
    }
}
