/*
 * Rebuilds Location objects from a Parcel. The Location(Parcel) constructor must read values in
 * the same order they were written, or the fields come back shifted.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to the Location(Parcel) constructor; arrays returned by newArray start with every
 * element null.
 */
final class LocationCreator implements Parcelable.Creator<Location> {
    @Override
    public Location createFromParcel(Parcel source) {
        return new Location(source);
    }

    @Override
    public Location[] newArray(int size) {
        return new Location[size];
    }
}
