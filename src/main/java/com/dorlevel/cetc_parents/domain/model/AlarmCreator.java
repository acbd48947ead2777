/*
 * Builds Alarm objects for Android's Parcelable machinery: createFromParcel delegates to
 * createAlarm, which hands the Parcel to Alarm's Parcel constructor, and newArray returns an array
 * of nulls.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmCreator implements Parcelable.Creator<Alarm>{
    @Override
    public Alarm createFromParcel(Parcel source) {
        return createAlarm(source) ;
    }

    @Override
    public Alarm[] newArray(int size) {
        return newAlarmArray(size);
    }

    public Alarm createAlarm(Parcel source) {
        return new Alarm(source);
    }

    public Alarm[] newAlarmArray(int size) {
        return new Alarm[size];
    }
}
