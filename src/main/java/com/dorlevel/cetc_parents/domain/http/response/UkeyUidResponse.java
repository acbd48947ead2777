/*
 * Reply carrying both a "ukey" and a "uid" string, each with its own getter, alongside the
 * inherited code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UkeyUidResponse extends BaseResponse {
    @Expose
    @SerializedName("ukey")
    private String ukey;
    @Expose
    @SerializedName("uid")
    private String uid;

    public String getUkey() {
        return ukey;
    }

    public String getUid() {
        return uid;
    }
}
