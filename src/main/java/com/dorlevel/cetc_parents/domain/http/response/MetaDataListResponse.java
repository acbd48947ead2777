/*
 * Reply whose "result" JSON array Gson maps into a list of MetaData objects, alongside the
 * inherited code and message fields.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.MetaData;

import java.util.List;

public class MetaDataListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<MetaData> result;

    public List<MetaData> getResult() {
        return result;
    }
}
