/*
 * Declares the Retrofit endpoints for authentication: checking and fetching verification codes,
 * login, logout, registration and password changes. Retrofit builds the implementation at runtime.
 * Each annotation fixes the HTTP method and a path relative to the adapter's base endpoint, and
 * each @Query or @Field names the request parameter that carries its argument. Methods that return
 * void and end in a callback run asynchronously and pass the parsed response to that callback.
 * login instead returns an RxJava Observable, so no request is sent until it is subscribed. Logout
 * and the password calls identify the session by a ukey argument.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.ResultTextResponse;
import com.dorlevel.cetc_parents.domain.http.response.UkeyResponse;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;

import rx.Observable;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 安全认证
 */
public interface AuthApi {

    /**
     * 根据手机号、验证码及身份标识判断验证码有效性
     */
    @GET("/checkVerifyCode.json")
    void checkVerifyCodeAsync(@Query("type") String type, @Query("mobile") String mobile,
            @Query("verifyCode") String verifyCode, BaseCallback<UkeyResponse> callback);

    /**
     * 根据用户名、验证码及身份标识判断验证码有效性。
     */
    @GET("/checkVerifyCode.json")
    void checkVerifyCodeByUsernameAsync(@Query("type") String type, @Query("username") String username,
                              @Query("verifyCode") String verifyCode, BaseCallback<UkeyResponse> callback);

    /**
     * 获取图片验证码
     */
    @GET("/getImageCode.json")
    void getImageVerifyCodeAsync(BaseCallback<ResultTextResponse> callback);

    /**
     * 获取验证码
     *
     * @param imageCode 图形验证码
     */
    @GET("/getVerifyCode.json")
    void getVerifyCodeAsync(@Query("type") String type,
                            @Query("username") String username,
                            @Query("mobile") String mobile,
                            @Query("imageCode") String imageCode,
                            BaseCallback<BaseResponse> callback);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/login.json")
    Observable<UkeyUidResponse> login(@Field("username") String username,
            @Field("password") String password, @Field("type") String type,
            @Field("token") String token, @Field("appType") String appType,
            @Field("industryId") String industryId);

    /**
     * Sends the same form-encoded POST to /login.json with the same six fields as login, but hands
     * the UkeyUidResponse to the callback instead of returning an Observable. Each of the two
     * methods makes its own request to the server, so a caller should use only one of them per
     * login.
     */
    @FormUrlEncoded
    @POST("/login.json")
    void loginAsync(@Field("username") String username, @Field("password") String password,
            @Field("type") String type, @Field("token") String token, @Field("appType") String appType,
            @Field("industryId") String industryId, BaseCallback<UkeyUidResponse> callback);

    /**
     * 用户登出
     */
    @GET("/logout.json")
    void logoutAsync(@Query("ukey") String ukey, @Query("uid") String uid,
            BaseCallback<BaseResponse> callback);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/register.json")
    void registerAsync(@Field("type") String type, @Field("username") String username,
                       @Field("password") String password, @Field("telephone") String telephone,
                       @Field("verifyCode") String verifyCode, @Field("email") String email,
                       @Field("token") String token, @Field("appType") String appType,
            BaseCallback<BaseResponse> callback);

    /**
     * 更新密码
     */
    @FormUrlEncoded
    @POST("/updatePassWord.json")
    void updatePasswordAsync(@Field("ukey") String ukey,
            @Field("newPassWord") String newPassWord, @Field("oldPassWord") String oldPassWord,
            @Field("type") String type, BaseCallback<BaseResponse> callback);

    /**
     * Sends only the new password, with the ukey and type, and no oldPassWord field. It posts to
     * /updatePassword.json with a lowercase w, which is a different path string from the
     * /updatePassWord.json used by updatePasswordAsync.
     */
    @FormUrlEncoded
    @POST("/updatePassword.json")
    void resetPasswordAsync(@Field("ukey") String ukey, @Field("newPassWord") String newPassWord,
            @Field("type") String type, BaseCallback<BaseResponse> callback);
}
