/*
 * Alarm record that Gson fills from JSON and that Android's Parcel mechanism copies between
 * components. Lombok generates getters, equals, hashCode and toString over all the declared
 * fields. The Parcel constructor and writeToParcel must handle the fields in the same order and
 * with matching types, because a Parcel stores values by position, not by name. CREATOR links the
 * two so Android can rebuild an Alarm from parceled data.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality and hashing cover every field, so two alarms differing only in wardId versus wardid are
 * not equal.
 */
@Getter
@EqualsAndHashCode
@ToString
public class Alarm implements Parcelable {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("alarmParam")
    private String alarmParam;
    @Expose
    @SerializedName("alarmType")
    private String alarmType;
    @Expose
    @SerializedName("alarmTypeDesc")
    private String alarmTypeDesc;
    @Expose
    @SerializedName("batt")
    private String batt;
    /**
     * createTime is the only numeric field; a reply without this key leaves it at 0, and it is
     * parceled with writeLong and readLong.
     */
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("fenceId")
    private String fenceId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lng;
    @Expose
    @SerializedName("mobileStation")
    private String mobileStation;
    @Expose
    @SerializedName("parse")
    private String parse;
    @Expose
    @SerializedName("posReason")
    private String posReason;
    @Expose
    @SerializedName("posTime")
    private String posTime;
    @Expose
    @SerializedName("posType")
    private String posType;
    @Expose
    @SerializedName("recvTime")
    private String recvTime;
    @Expose
    @SerializedName("sim")
    private String sim;
    @Expose
    @SerializedName("slat")
    private String slat;
    @Expose
    @SerializedName("slng")
    private String slng;
    @Expose
    @SerializedName("speed")
    private String speed;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Two separate fields map the JSON keys "wardId" and "wardid"; each key fills only its own
     * field, and the other stays null when absent.
     */
    @Expose
    @SerializedName("wardId")
    private String wardId;
    // No getter of its own: Lombok sees getWardId() as already present for this name.
    @Expose
    @SerializedName("wardid")
    private String wardid;

    /**
     * Used only by CREATOR; it reads values in exactly the order writeToParcel wrote them, so
     * adding or reordering a field on one side only shifts every later read.
     */
    Alarm(Parcel in) {
        address = in.readString();
        alarmParam = in.readString();
        alarmType = in.readString();
        alarmTypeDesc = in.readString();
        batt = in.readString();
        // Sixth value, read as a long to match writeLong at the same position; a type mismatch
        // here would misalign all the strings after it.
        createTime = in.readLong();
        fenceId = in.readString();
        id = in.readString();
        imei = in.readString();
        lat = in.readString();
        lng = in.readString();
        mobileStation = in.readString();
        parse = in.readString();
        posReason = in.readString();
        posTime = in.readString();
        posType = in.readString();
        recvTime = in.readString();
        sim = in.readString();
        slat = in.readString();
        slng = in.readString();
        speed = in.readString();
        status = in.readString();
        // wardId and wardid are read last, matching the final two writes.
        wardId = in.readString();
        wardid = in.readString();
    }

    /**
     * Static CREATOR field that Android looks up to rebuild Alarm objects from a Parcel.
     */
    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            // Supplies a typed array of the requested size, filled with nulls, for parceled arrays
            // of alarms.
            return new Alarm[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * flags is ignored; every field is written the same way regardless of the write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract the Parcel constructor reads back: five strings, createTime
        // as the sixth value, then the remaining strings with wardId and wardid last.
        dest.writeString(address);
        dest.writeString(alarmParam);
        dest.writeString(alarmType);
        dest.writeString(alarmTypeDesc);
        dest.writeString(batt);
        dest.writeLong(createTime);
        dest.writeString(fenceId);
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(mobileStation);
        dest.writeString(parse);
        dest.writeString(posReason);
        dest.writeString(posTime);
        dest.writeString(posType);
        dest.writeString(recvTime);
        dest.writeString(sim);
        dest.writeString(slat);
        dest.writeString(slng);
        dest.writeString(speed);
        dest.writeString(status);
        dest.writeString(wardId);
        dest.writeString(wardid);
    }
}
