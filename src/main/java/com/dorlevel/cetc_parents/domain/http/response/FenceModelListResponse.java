package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;

import java.util.List;

/**
 * "result" holds DeviceParam items, not Fence objects, whatever the class name suggests.
 */
public class FenceModelListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<DeviceParam> result;

    public List<DeviceParam> getResult() {
        return result;
    }
}
