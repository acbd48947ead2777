/*
 * Holds one position report from a tracked device, with coordinates, battery, speed, alarm and
 * fence data. Gson fills it from the JSON keys named in @SerializedName, and Android can pass it
 * between components as a Parcel. writeToParcel writes the twenty-four fields in a fixed order and
 * the Parcel constructor reads them back in the same order, so both lists must change together.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location implements Parcelable {

    /**
     * The platform looks up this static field by name when it rebuilds a Location from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<Location> CREATOR = new LocationCreator();

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("alarmParam")
    @Expose
    private String alarmParam;

    @SerializedName("alarmType")
    @Expose
    private Integer alarmType;

    @SerializedName("alarmTypeDesc")
    @Expose
    private String alarmTypeDesc;

    @SerializedName("batt")
    @Expose
    private Integer batt;

    @SerializedName("createTime")
    @Expose
    private String createTime;

    @SerializedName("fenceId")
    @Expose
    private String fenceId;

    /**
     * The JSON key "id" is stored as locationId, so the name in Java differs from the wire name.
     */
    @SerializedName("id")
    @Expose
    private String locationId;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("lat")
    @Expose
    private Float lat;

    @SerializedName("lng")
    @Expose
    private Float lng;

    @SerializedName("mobileStation")
    @Expose
    private String mobileStation;

    @SerializedName("parse")
    @Expose
    private Boolean parse;

    @SerializedName("posReason")
    @Expose
    private Integer posReason;

    @SerializedName("posTime")
    @Expose
    private String posTime;

    @SerializedName("posType")
    @Expose
    private String posType;

    @SerializedName("recvTime")
    @Expose
    private String recvTime;

    @SerializedName("sim")
    @Expose
    private String sim;

    @SerializedName("slat")
    @Expose
    private Float slat;

    @SerializedName("slng")
    @Expose
    private Float slng;

    @SerializedName("speed")
    @Expose
    private Integer speed;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Gson matches keys by exact case, so "wardId" fills this Integer while "wardid" below fills
     * the separate String wardCode.
     */
    @SerializedName("wardId")
    @Expose
    private Integer wardId;

    @SerializedName("wardid")
    @Expose
    private String wardCode;

    /**
     * Leaves every field null until Gson or the setter assigns one.
     */
    public Location() {
    }

    /**
     * The reads must follow the order in writeToParcel exactly, because a Parcel holds values only
     * by position. One read out of place misaligns every field after it.
     */
    Location(Parcel in) {
        this.address = in.readString();
        this.alarmParam = in.readString();
        // readValue reads back the type tag that writeValue stored, so a null Integer, Float or
        // Boolean comes back as null and not as zero or false. The cast matches the type that was
        // written.
        this.alarmType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alarmTypeDesc = in.readString();
        this.batt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.fenceId = in.readString();
        this.locationId = in.readString();
        this.imei = in.readString();
        this.lat = (Float) in.readValue(Float.class.getClassLoader());
        this.lng = (Float) in.readValue(Float.class.getClassLoader());
        this.mobileStation = in.readString();
        this.parse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.posReason = (Integer) in.readValue(Integer.class.getClassLoader());
        this.posTime = in.readString();
        this.posType = in.readString();
        this.recvTime = in.readString();
        this.sim = in.readString();
        this.slat = (Float) in.readValue(Float.class.getClassLoader());
        this.slng = (Float) in.readValue(Float.class.getClassLoader());
        this.speed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.wardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wardCode = in.readString();
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc;
    }

    /**
     * This is the only setter, so the address can be filled in after the object is built while
     * other fields stay as loaded.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getAlarmParam() {
        return alarmParam;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Float getLat() {
        return lat;
    }

    public Float getLng() {
        return lng;
    }

    public String getPosTime() {
        return posTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(alarmParam);
        // Boxed numbers and booleans go through writeValue, which can hold null. Strings use
        // writeString, which also keeps null.
        dest.writeValue(alarmType);
        dest.writeString(alarmTypeDesc);
        dest.writeValue(batt);
        dest.writeString(createTime);
        dest.writeString(fenceId);
        dest.writeString(locationId);
        dest.writeString(imei);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(mobileStation);
        dest.writeValue(parse);
        dest.writeValue(posReason);
        dest.writeString(posTime);
        dest.writeString(posType);
        dest.writeString(recvTime);
        dest.writeString(sim);
        dest.writeValue(slat);
        dest.writeValue(slng);
        dest.writeValue(speed);
        dest.writeString(status);
        dest.writeValue(wardId);
        dest.writeString(wardCode);
    }
}
