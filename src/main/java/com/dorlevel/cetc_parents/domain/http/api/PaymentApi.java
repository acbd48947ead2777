package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.PayRecordListResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 缴费服务
 */
public interface PaymentApi {

    /**
     * 易信卡充值
     */
    @FormUrlEncoded
    @POST("/yxcardPay.json")
    void payByYxCardAysnc(@Field("ukey") String ukey, @Field("wid") String wid,
            @Field("ccard") String cardNumber, @Field("cpass") String cardPassword,
            @Field("type") String type, BaseCallback<BaseResponse> callback);

    /**
     * 查询缴费记录
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param pageSize  一页显示的数据个数
     * @param pageNumber        请求的页数
     */
    @GET("/record.json")
    void queryRecord(@Query("ukey") String ukey, @Query("stime") String startTime,
            @Query("etime") String endTime, @Query("ps") int pageSize,
            @Query("cp") int pageNumber, BaseCallback<PayRecordListResponse> callback);

}
