/*
 * Turns a bitmap into a one-item observable of the bytes returned by the activity's compressToPng.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.graphics.Bitmap;
import rx.Observable;
import rx.functions.Func1;

class AvatarBytesFunc implements Func1<Bitmap, Observable<byte[]>> {
    AvatarBytesFunc(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<byte[]> call(Bitmap bitmap) {
        // The compression runs at once, on the thread calling this function, before just wraps the
        // result.
        return Observable.just(activity.compressToPng(bitmap));
    }

    final WardDetailsActivity activity;
}
