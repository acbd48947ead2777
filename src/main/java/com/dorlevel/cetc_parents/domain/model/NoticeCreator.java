/*
 * Builds Notice objects for Android's Parcelable machinery: createFromParcel delegates to
 * createNotice, which hands the Parcel to Notice's Parcel constructor, and newArray returns an
 * array of nulls.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NoticeCreator implements Parcelable.Creator<Notice>{
    @Override
    public Notice createFromParcel(Parcel source) {
        return createNotice(source) ;
    }

    @Override
    public Notice[] newArray(int size) {
        return newNoticeArray(size);
    }

    public Notice createNotice(Parcel source) {
        return new Notice(source);
    }

    public Notice[] newNoticeArray(int size) {
        return new Notice[size];
    }
}
