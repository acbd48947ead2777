/*
 * Adds Gson's "result" list to the BaseResponse fields. @Expose matters only when Gson is set to
 * skip unmarked fields, and an empty array gives an empty list rather than null.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;

import java.util.List;

/**
 * DeviceParam items under "result"; the list is null when the key is missing from the body.
 */
public class DeviceParamListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<DeviceParam> result;

    public List<DeviceParam> getResult() {
        return result;
    }
}
