/*
 * Holds one school notice with its content, sender, sender type, title and creation time, read by
 * Gson from JSON. Lombok @Data supplies accessors, equals, hashCode and toString. The Parcel
 * constructor and writeToParcel copy the seven string fields in one shared order.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Notice implements Parcelable {

    public static final Creator<Notice> CREATOR = new NoticeCreator();

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("createTime")
    private String createTime;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("schoolId")
    private String schoolId;

    @Expose
    @SerializedName("sender")
    private String sender;

    @Expose
    @SerializedName("senderType")
    private String senderType;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Each read must match the position of the same field in writeToParcel. Changing the order
     * here alone would swap the values between fields.
     */
    Notice(Parcel in) {
        content = in.readString();
        createTime = in.readString();
        id = in.readString();
        schoolId = in.readString();
        sender = in.readString();
        senderType = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(schoolId);
        dest.writeString(sender);
        dest.writeString(senderType);
        dest.writeString(title);
    }
}
