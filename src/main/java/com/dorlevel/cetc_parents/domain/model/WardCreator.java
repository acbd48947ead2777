/*
 * Parcelable.Creator for Ward: createFromParcel passes the Parcel to the Ward(Parcel) constructor
 * through createWard, and newArray returns a Ward array of the requested length, all null, through
 * newWardArray.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class WardCreator implements Parcelable.Creator<Ward> {

        public Ward createWard(Parcel parcel) {
            return new Ward(parcel);
        }

        public Ward[] newWardArray(int i) {
            return new Ward[i];
        }

        @Override
        public Ward createFromParcel(Parcel parcel) {
            return createWard(parcel);
        }

        @Override
        public Ward[] newArray(int i) {
            return newWardArray(i);
        }
    }
