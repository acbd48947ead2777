/*
 * Declares the electronic-fence endpoints: binding fences to wards, creating, changing or deleting
 * a fence, and querying fences by fence id or by ward. Binding and setting each come in a callback
 * form and an Observable form. bindFence also sends wardType and warnType, and it passes days and
 * timefrags without form-encoding, so callers must encode those values. deleteFence and
 * setFenceAsync post identical fields to the same /set.json path, so only the oper value passed in
 * separates a delete from a set. Start and end times for binding are sent as long values.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.http.response.FidResponse;

import rx.Observable;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 电子围栏
 */
public interface FenceApi {

    /**
     * 绑定一系列电子围栏到电子标签或终端上<br>
     */
    @FormUrlEncoded
    @POST("/bind.json")
    void bindFenceAsync(@Field("ukey") String ukey,@Field("fids") String fids, @Field("wids") String wids,
                        @Field("period") String period, @Field("days") String days, @Field("stime") long startTime,
                        @Field("etime") long endTime, @Field("timefrags") String timeFrags, @Field("oper") String oper,
                        BaseCallback<BaseResponse> callback);

    /**
     * 绑定一系列电子围栏到电子标签或终端上<br>
     */
    @FormUrlEncoded
    @POST("/bind.json")
    Observable<BaseResponse> bindFence(@Field("ukey") String ukey,@Field("wardType") String wardType,
                                               @Field("warnType") String warnType,@Field("fids") String fids, @Field("wids") String wids,
                        @Field("period") String period,@Field(value = "days", encodeValue = false) String days ,
                        @Field("stime") long startTime,@Field("etime") long endTime,
                        @Field(value = "timefrags", encodeValue = false) String timeFrags, @Field("oper") String oper);


    /**
     * 删除围栏
     * @param guarderId      围栏守护人的id
     */
    @FormUrlEncoded
    @POST("/set.json")
    void deleteFence(@Field("ukey") String ukey,
                        @Field("fid") String fid, @Field("name") String name, @Field("type") int type,
                        @Field("rect") String rect, @Field("circle") String circle, @Field("oper") int oper,
                        @Field("guarderid") String guarderId,
            BaseCallback<BaseResponse> callback);
    /**
     * 设置围栏
     *
     * @param guarderId 围栏守护人的id
     */
    @FormUrlEncoded
    @POST("/set.json")
    void setFenceAsync(@Field("ukey") String ukey,
            @Field("fid") String fid, @Field("name") String name, @Field("type") int type,
            @Field("rect") String rect, @Field("circle") String circle, @Field("oper") int oper,
            @Field("guarderid") String guarderId,
            BaseCallback<BaseResponse> callback);

    /**
     * Observable form of the same /set.json request. It parses the reply as FidResponse rather
     * than BaseResponse. The request is sent only when the Observable is subscribed, and it is
     * sent again on each new subscription.
     */
    @FormUrlEncoded
    @POST("/set.json")
    Observable<FidResponse> setFence(@Field("ukey") String ukey,
                                             @Field("fid") String fid, @Field("name") String name, @Field("type") int type,
                                             @Field("rect") String rect, @Field("circle") String circle, @Field("oper") int oper,
                                             @Field("guarderid") String guarderId);

    /**
     * 通过围栏id查询围栏
     */
    @GET("/get.json")
    void queryFenceByIdAsync(@Query("ukey") String ukey, @Query("fid") String fid,
            BaseCallback<FenceListResponse> callback);

    /**
     * 通过终端id查询围栏
     */
    @GET("/getByWard.json")
    void queryFenceByWardIdAsync(@Query("ukey") String ukey, @Query("wardType") String wardType, @Query("wid") String wardId,
                                 BaseCallback<FenceListResponse> callback);

}
