/*
 * Reply whose "result" JSON array Gson maps into a list of Alarm objects, alongside the code and
 * message inherited from BaseResponse.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.Alarm;

import java.util.List;

public class AlarmListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<Alarm> result;

    public List<Alarm> getResult() {
        return result;
    }
}
