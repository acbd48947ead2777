/*
 * Gson fills "result" from the body's array. @Expose counts only when Gson skips unmarked fields,
 * and an empty array yields an empty list, not null.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.TrackStatus;

import java.util.List;

/**
 * Each "result" element is parsed as a TrackStatus; a missing key leaves the list null.
 */
public class TrackStatusListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    private List<TrackStatus> result;

    public List<TrackStatus> getResult() {
        return result;
    }
}
