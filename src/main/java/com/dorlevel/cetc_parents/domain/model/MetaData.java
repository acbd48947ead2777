/*
 * Holds an id and name pair that Gson reads from JSON, and can travel in a Parcel. Lombok @Data
 * supplies its accessors, equals, hashCode and toString.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MetaData implements Parcelable {

    public static final Creator<MetaData> CREATOR = new MetaDataCreator();

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads id then name, the same order writeToParcel writes them.
     */
    MetaData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
