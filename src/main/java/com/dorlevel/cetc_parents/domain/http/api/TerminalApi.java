/*
 * Declares terminal queries that are keyed by a ward id and authorised by a ukey, both sent as GET
 * requests. queryTerminalByWardId passes a TerminalListResponse to its callback.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.TerminalListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TerminalApi {

    /**
     * 查询终端是否已缴费
     */
    @GET("/isPayment.json")
    void queryTerminalsIsPayment(@Query("ukey") String ukey, @Query("wid") String wardId);

    /**
     * 通过终端id查询终端集合
     */
    @GET("/get.json")
    void queryTerminalByWardId(@Query("ukey") String ukey, @Query("wid") String wardId,
            BaseCallback<TerminalListResponse> callback);
}
