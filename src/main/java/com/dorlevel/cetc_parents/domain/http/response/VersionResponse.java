/*
 * Reply carrying two strings, "result" and "version", read through their getters; success still
 * follows the inherited code check.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("version")
    private String version;

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }
}
