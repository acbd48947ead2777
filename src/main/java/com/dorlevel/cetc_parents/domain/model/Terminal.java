/*
 * Holds one terminal record as 24 String fields. Gson fills these fields from the JSON keys named
 * by @SerializedName, and Android can pass the record between components as a Parcelable. Lombok's
 * @Data adds getters, setters, equals, hashCode and toString for every field. The Parcel
 * constructor and writeToParcel form a pair: a Terminal written by one is rebuilt by the other,
 * which reads the strings back in the order they were written.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 终端信息
 */
@Data
public class Terminal implements Parcelable {

    /**
     * 代理ID
     */
    @Expose
    @SerializedName("agentId")
    public String agentId;

    /**
     * 分组id
     */
    @Expose
    @SerializedName("batchs")
    public String batchs;

    /**
     * 铃声方案
     */
    @Expose
    @SerializedName("bellType")
    public String bellType;

    /**
     * 套餐ID
     */
    @Expose
    @SerializedName("comboId")
    public String comboId;

    /**
     * 通信类型
     */
    @Expose
    @SerializedName("communicationMode")
    public String communicationMode;

    /**
     * 创建时间
     */
    @Expose
    @SerializedName("createTime")
    public String createTime;

    /**
     * Mapped from the JSON key "error" and carried seventh in the Parcel order.
     */
    @Expose
    @SerializedName("error")
    public String error;

    /**
     * Mapped from the JSON key "familyNumbers" and carried eighth in the Parcel order.
     */
    @Expose
    @SerializedName("familyNumbers")
    public String familyNumbers;

    /**
     * ID
     */
    @Expose
    @SerializedName("id")
    public String id;

    /**
     * IMEI号
     */
    @Expose
    @SerializedName("imei")
    public String imei;

    /**
     * 行业ID
     */
    @Expose
    @SerializedName("industryId")
    public String industryId;

    /**
     * 行业
     */
    @Expose
    @SerializedName("industryName")
    public String industryName;

    /**
     * 生产厂商id
     */
    @Expose
    @SerializedName("manufacturerId")
    public String manufacturerId;

    /**
     * 生产厂商
     */
    @Expose
    @SerializedName("manufacturerName")
    public String manufacturerName;

    /**
     * 通知对象
     */
    @Expose
    @SerializedName("notificationTargets")
    public String notificationTargets;

    /**
     * 协议id
     */
    @Expose
    @SerializedName("protocolId")
    public String protocolId;

    /**
     * 协议名称
     */
    @Expose
    @SerializedName("protocolName")
    public String protocolName;

    /**
     * 备注
     */
    @Expose
    @SerializedName("remark")
    public String remark;

    /**
     * SIM卡号
     */
    @Expose
    @SerializedName("sim")
    public String sim;

    /**
     * 终端密码
     */
    @Expose
    @SerializedName("terminalPassword")
    public String terminalPassword;

    /**
     * 类型
     */
    @Expose
    @SerializedName("type")
    public String type;

    /**
     * 类型名称
     */
    @Expose
    @SerializedName("typeName")
    public String typeName;

    /**
     * 版本号
     */
    @Expose
    @SerializedName("version")
    public String version;

    /**
     * 白名单
     */
    @Expose
    @SerializedName("whiteLists")
    public String whiteLists;

    /**
     * Reads the 24 strings by position, since a Parcel stores no field names. This order must
     * match writeToParcel exactly, or values land in the wrong fields; for example, swapping the
     * first two reads would put the batchs value into agentId. A field written as null reads back
     * as null. The constructor is package-private, so only code in this package can call it.
     */
    Terminal(Parcel in) {
        agentId = in.readString();
        batchs = in.readString();
        bellType = in.readString();
        comboId = in.readString();
        communicationMode = in.readString();
        createTime = in.readString();
        error = in.readString();
        familyNumbers = in.readString();
        id = in.readString();
        imei = in.readString();
        industryId = in.readString();
        industryName = in.readString();
        manufacturerId = in.readString();
        manufacturerName = in.readString();
        notificationTargets = in.readString();
        protocolId = in.readString();
        protocolName = in.readString();
        remark = in.readString();
        sim = in.readString();
        terminalPassword = in.readString();
        type = in.readString();
        typeName = in.readString();
        version = in.readString();
        whiteLists = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings, with no file descriptors that the Parcel
     * would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in declaration order, and the Parcel constructor reads them
     * back in the same sequence. A new field must be added to both methods at the same position.
     * flags is not consulted, so the output is the same whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(batchs);
        dest.writeString(bellType);
        dest.writeString(comboId);
        dest.writeString(communicationMode);
        dest.writeString(createTime);
        dest.writeString(error);
        dest.writeString(familyNumbers);
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(industryId);
        dest.writeString(industryName);
        dest.writeString(manufacturerId);
        dest.writeString(manufacturerName);
        dest.writeString(notificationTargets);
        dest.writeString(protocolId);
        dest.writeString(protocolName);
        dest.writeString(remark);
        dest.writeString(sim);
        dest.writeString(terminalPassword);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(version);
        dest.writeString(whiteLists);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Terminal instances from a
     * Parcel; it is an instance of TerminalCreator.
     */
    public static final Creator<Terminal> CREATOR = new TerminalCreator();
}
