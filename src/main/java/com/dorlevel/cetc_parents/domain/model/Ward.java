/*
 * Holds one ward record as 11 String fields, read from JSON through Gson's @Expose and
 * @SerializedName and passed between Android components as a Parcelable. Lombok's @Data adds
 * accessors, equals, hashCode and toString. @Accessors(chain = true) makes each setter return
 * this, so setter calls can be chained. The explicit no-argument constructor is needed because
 * writing the Parcel constructor stops Lombok from supplying one.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Ward implements Parcelable {
    @Expose
    @SerializedName("createUser")
    private String createUser;

    @Expose
    @SerializedName("deleted")
    private String deleted;

    @Expose
    @SerializedName("enabled")
    private String enabled;

    @Expose
    @SerializedName("head")
    private String head;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("imei")
    private String imei;

    @Expose
    @SerializedName("industryId")
    private String industryId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("servicePeriod")
    private String servicePeriod;

    /**
     * The Java name differs from its JSON key: Gson reads and writes this field under the
     * lowercase key "wardid".
     */
    @Expose
    @SerializedName("wardid")
    private String wardId;

    @Expose
    @SerializedName("sim")
    private String sim;

    /**
     * Reads the 11 strings in the exact order writeToParcel writes them. A Parcel is positional,
     * so any change here must be mirrored there.
     */
    Ward(Parcel in) {
        createUser = in.readString();
        deleted = in.readString();
        enabled = in.readString();
        head = in.readString();
        id = in.readString();
        imei = in.readString();
        industryId = in.readString();
        name = in.readString();
        servicePeriod = in.readString();
        wardId = in.readString();
        sim = in.readString();
    }

    /**
     * 默认构造方法
     */
    public Ward() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createUser);
        dest.writeString(deleted);
        dest.writeString(enabled);
        dest.writeString(head);
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(industryId);
        dest.writeString(name);
        dest.writeString(servicePeriod);
        dest.writeString(wardId);
        dest.writeString(sim);
    }

    public static final Creator<Ward> CREATOR = new WardCreator();
}
