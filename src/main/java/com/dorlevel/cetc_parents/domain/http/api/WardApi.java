package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.EmptyResponse;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 监护对象
 */
interface WardApi {

    /**
     * 绑定电子标签
     */
    @FormUrlEncoded
    @POST("/bind.json")
    void bindWardAsync(@Field("ukey") String ukey, @Field("imei") String imei,
            @Field("sim") String sim, @Field("activationCode") String activationCode,
            @Field("nickname") String nickname, @Field("sex") String sex,
            @Field("head") String headImage, @Field("industryId") String industryId,
            BaseCallback<TextResponse> callback);

    /**
     * 更换电子标签
     */
    @GET("/changeTerminal.json")
    void changeTerminal(@Query("ukey") String ukey, @Query("wardType") String wardType, @Query("wid") String wardId,
            @Query("simei") String oldImei, @Query("dimei") String newImei, BaseCallback<EmptyResponse> callback);

    /**
     * 通过终端id更改终端信息
     */
    @FormUrlEncoded
    @POST("/modifyWard.json")
    void modifyWard(@Field("ukey") String ukey,
            @Field("wid") String wardId,
            @Field("head") String headId,
                       @Field("sim") String phoneNum,
            @Field("nickname") String nickname,
            BaseCallback<EmptyResponse> callback);

    /**
     * 通过指定的终端类型查询关联的终端
     *
     * @param requestType 请求的终端类型
     */
    @GET("/get.json")
    void queryWardAsync(@Query("ukey") String ukey, @Query("wardType") String requestType,
            BaseCallback<WardListResponse> callback);
}
