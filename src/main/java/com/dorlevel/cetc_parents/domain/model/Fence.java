/*
 * Fence record that Gson fills from JSON and that Android can copy through a Parcel, with Lombok
 * supplying getters, equals, hashCode and toString. The Parcel constructor and writeToParcel must
 * keep the same field order and types, with type as the one int written last.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class Fence implements Parcelable {
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("geom")
    private String geom;

    @Expose
    @SerializedName("guarderId")
    private String guarderId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("radius")
    private String radius;

    /**
     * type is the only int field; a reply without this key leaves it at 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Used only by CREATOR; reads the seven values back in the order writeToParcel writes them.
     */
    Fence(Parcel in) {
        description = in.readString();
        geom = in.readString();
        guarderId = in.readString();
        id = in.readString();
        name = in.readString();
        radius = in.readString();
        type = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild Fence instances and to allocate typed arrays.
     */
    public static final Creator<Fence> CREATOR = new Creator<Fence>() {
        @Override
        public Fence createFromParcel(Parcel in) {
            return new Fence(in);
        }

        @Override
        public Fence[] newArray(int size) {
            return new Fence[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are parceled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(geom);
        dest.writeString(guarderId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(radius);
        dest.writeInt(type);
    }
}
