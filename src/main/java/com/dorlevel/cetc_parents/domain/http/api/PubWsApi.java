package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.MetaDataListResponse;
import com.dorlevel.cetc_parents.domain.http.response.VersionResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 公共服务
 */
public interface PubWsApi {

    /**
     * 获取应用地址
     */
    @GET("/getAppUrl.json")
    void getAppUrl(@Query("type") String type, BaseCallback<VersionResponse> callback);

    /**
     * 查询元数据
     */
    @GET("/getMataData.json")
    void queryMetaDataAsync(@Query("type") String type, BaseCallback<MetaDataListResponse> callback);

    /**
     * 反馈用户意见
     */
    @FormUrlEncoded
    @POST("/feedback.json")
    void feedbackAsync(@Field("ukey") String ukey,
            @Field("type") String type, @Field("content") String content,
            BaseCallback<BaseResponse> callback);
}
