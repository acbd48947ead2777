/*
 * Reply whose "result" JSON array Gson maps into a list of Fence objects, alongside the inherited
 * code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.Fence;

import java.util.List;

public class FenceListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<Fence> result;

    public List<Fence> getResult() {
        return result;
    }
}
