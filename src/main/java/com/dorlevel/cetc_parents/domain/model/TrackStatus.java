/*
 * Per-day track statistics for a device; only statusDate is exposed to Gson, and it is read from
 * and written to the JSON key statsDate.
 */
package com.dorlevel.cetc_parents.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 轨迹按日统计
 */
@Getter
@EqualsAndHashCode
@ToString
public class TrackStatus {
    private String id;
    private String imei;
    @Expose
    @SerializedName("statsDate")
    private String statusDate;
    private String locationCount;
}
