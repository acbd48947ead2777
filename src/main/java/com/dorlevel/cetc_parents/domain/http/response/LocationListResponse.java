/*
 * Reply whose "result" JSON array Gson maps into a list of Location objects, alongside the
 * inherited code and message fields.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.Location;

import java.util.List;

public class LocationListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<Location> result;

    public List<Location> getResult() {
        return result;
    }
}
