/*
 * Reply carrying a single "fid" string, read through getFid, plus the inherited code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FidResponse extends BaseResponse {

    @Expose
    @SerializedName("fid")
    private String fid;

    public String getFid() {
        return fid;
    }
}
