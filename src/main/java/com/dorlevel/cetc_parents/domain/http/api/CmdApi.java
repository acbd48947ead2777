/*
 * Sends remote commands to a terminal: call, following, listen, reading its status or all its
 * parameters, and setting parameters. Each command names the terminal by ward id and IMEI and is
 * authorised by a ukey, and all of them are GET requests that carry their arguments as query
 * parameters. Most run asynchronously through a trailing callback. setParams inserts cmdInfos
 * without URL-encoding, so the caller must encode that value first.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.CmdResponse;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 远程操作类
 */
public interface CmdApi {

    /**
     * 呼叫终端
     */
    @GET("/call.json")
    void call(@Query("ukey") String ukey, @Query("wid") String wardId,
            @Query("imei") String imei, BaseCallback<BaseResponse> callback);

    /**
     * Adds the fer value as a query parameter next to the same ukey, wid and imei trio that the
     * other commands use. The reply is parsed only as a BaseResponse.
     */
    @GET("/following.json")
    void following(@Query("ukey") String ukey, @Query("wid") String wardId,
                   @Query("imei") String imei, @Query("fer") String fer,
                   BaseCallback<BaseResponse> callback);

    /**
     * 获取终端参数
     */
    @GET("/getParamsAll.json")
    void getParams(@Query("ukey") String ukey,@Query("wid") String wardId, @Query("imei") String imei,
            BaseCallback<DeviceParamListResponse> callback);

    /**
     * 获取终端状态
     */
    @GET("/status.json")
    void getStatus(@Query("ukey") String ukey, @Query("wid") String wardId,
            @Query("imei") String imei, BaseCallback<BaseResponse> callback);

    /**
     * 监听终端
     */
    @GET("/listen.json")
    BaseResponse listen(@Query("ukey") String ukey, @Query("wid") String wardId,
                @Query("imei") String imei, @Query("telephone") String telephone);

    /**
     * Retrofit tells the two listen overloads apart by their signatures. This one has a callback,
     * so it runs asynchronously and parses the reply into CmdResponse. The overload above has no
     * callback, so it blocks the calling thread until the reply arrives and parses it into
     * BaseResponse.
     */
    @GET("/listen.json")
    void listen(@Query("ukey") String ukey, @Query("wid") String wardId,
                @Query("imei") String imei, @Query("telephone") String telephone,
                BaseCallback<CmdResponse> callback);

    /**
     * 设置终端参数
     */
    @GET("/setParams.json")
    void setParams(@Query("ukey") String ukey, @Query("wid") String wardId, @Query("imei") String imei,
            @Query("cmdType") String cmdType, @Query("cmdOper") String cmdOper,
            @Query(value = "cmdInfos", encodeValue = false) String cmdInfos,
            BaseCallback<BaseResponse> callback);
}
