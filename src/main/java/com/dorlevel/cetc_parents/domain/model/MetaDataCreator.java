/*
 * Builds MetaData objects for Android's Parcelable machinery: createFromParcel delegates to
 * createMetaData, which hands the Parcel to MetaData's Parcel constructor, and newArray returns an
 * array of nulls.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MetaDataCreator implements Parcelable.Creator<MetaData>{
    @Override
    public MetaData createFromParcel(Parcel source) {
        return createMetaData(source) ;
    }

    @Override
    public MetaData[] newArray(int size) {
        return newMetaDataArray(size);
    }

    public MetaData createMetaData(Parcel source) {
        return new MetaData(source);
    }

    public MetaData[] newMetaDataArray(int size) {
        return new MetaData[size];
    }
}
