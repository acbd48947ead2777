/*
 * Reply whose "result" key holds a plain string rather than a list, exposed through getResult.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultTextResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
