package com.dorlevel.cetc_parents.presentation.fragment;

import android.graphics.Bitmap;
import rx.Observable;
import rx.functions.Func1;

/**
 * Compresses the bitmap through the fragment and wraps the bytes with Observable.just.
 */
class BitmapToBytesFunc implements Func1<Bitmap, Observable<byte[]>> {
    final SetBabyAvatarFragment fragment;
    BitmapToBytesFunc(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<byte[]> call(Bitmap bitmap) {
        return Observable.just(fragment.compressToBytes(bitmap));
    }
}
