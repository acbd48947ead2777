/*
 * Reply whose "result" JSON array Gson maps into a list of Ward objects, alongside the inherited
 * code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.Ward;

import java.util.List;

public class WardListResponse extends BaseResponse{
    @Expose
    @SerializedName("result")
    private List<Ward> result;

    public List<Ward> getResult() {
        return result;
    }
}
