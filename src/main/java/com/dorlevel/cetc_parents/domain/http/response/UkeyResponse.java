/*
 * Reply carrying a single "ukey" string, read through getUkey, plus the inherited code and
 * message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UkeyResponse extends BaseResponse {
    @Expose
    @SerializedName("ukey")
    private String ukey;

    public String getUkey() {
        return ukey;
    }
}
