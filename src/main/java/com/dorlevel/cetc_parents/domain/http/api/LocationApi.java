/*
 * Declares location endpoints for wards: current locations for a set of ward ids, history over a
 * time range, unread alarms since a given query time, and a terminal's behaviour status on a date.
 * In queryLocationHistoryAsync, stime and etime are inserted without URL-encoding, so the caller
 * must encode those values first.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.AlarmListResponse;
import com.dorlevel.cetc_parents.domain.http.response.TrackStatusListResponse;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 位置
 */
public interface LocationApi {

    /**
     * 根据时间获取历史位置<br>
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @GET("/getHistory.json")
    void queryLocationHistoryAsync(@Query("ukey") String ukey,
                                   @Query("wid") String wardId, @Query(value = "stime", encodeValue
            = false) String startTime, @Query(value = "etime", encodeValue = false) String endTime,
                                   BaseCallback<LocationListResponse> callback);

    /**
     * Has a return type and no callback, so it runs synchronously: it blocks the calling thread
     * and returns the parsed list. queryLocationAsyncByWardIds is the asynchronous form of the
     * same request.
     */
    @GET("/get.json")
    LocationListResponse queryLocationByWardIds(@Query("ukey") String ukey, @Query("wids") String wardIds);

    /**
     * Unlike queryLocationHistoryAsync, this method URL-encodes stime and etime. It also hands the
     * reply to a plain Retrofit Callback typed as String, rather than to a BaseCallback of
     * LocationListResponse.
     */
    @GET("/getHistory.json")
    void queryHistoryLocation(@Query("ukey") String ukey, @Query("wid") String wardId, @Query("stime") String
            startTime, @Query("etime") String endTime, Callback<String> stringCallback);

    /**
     * 获取终端位置信息
     */
    @GET("/get.json")
    void queryLocationAsyncByWardIds(@Query("ukey") String ukey, @Query("wids") String wardIds,
                                     BaseCallback<LocationListResponse> callback);

    /**
     * Runs asynchronously. It uses the same wids parameter name as queryLocationAsyncByWardIds, so
     * the same ward-id string can be passed to both calls.
     */
    @GET("/unreadAlarm.json")
    void queryUnreadAlarmAsync(@Query("ukey") String ukey, @Query("wids") String wardIds,
            @Query("lastQueryTime") String lastQueryTime, BaseCallback<AlarmListResponse> callback);

    /**
     * 通过终端查询其行为状态
     *
     * @param date 时间
     */
    @GET("/queryStatus.json")
    void queryStatus(@Query("ukey") String ukey, @Query("imei") String imei, @Query("date") String date,
            BaseCallback<TrackStatusListResponse> callback);
}
