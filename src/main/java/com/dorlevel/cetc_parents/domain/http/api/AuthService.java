/*
 * Maps request objects onto the auth module's Api. Each method unpacks the request into positional
 * arguments and passes the caller's callback through unchanged, so results arrive later on that
 * callback. Arguments written as literal null are ones these calls always leave unset.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.ImageCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.request.LoginRequest;
import com.dorlevel.cetc_parents.domain.http.request.LogoutRequest;
import com.dorlevel.cetc_parents.domain.http.request.PasswordRequest;
import com.dorlevel.cetc_parents.domain.http.request.RegisterRequest;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeCheckRequest;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.ResultTextResponse;
import com.dorlevel.cetc_parents.domain.http.response.UkeyResponse;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;

public class AuthService {
    /**
     * Built in the field initializer, so RestClient.serverUrl must already be set when an
     * AuthService is created.
     */
    private final AuthApi api = RestClient.create(AuthApi.class, "auth");

    public void login(LoginRequest request, BaseCallback<UkeyUidResponse> callback) {
        api.loginAsync(request.getUsername(), request.getPassword(), request.getType(), null, null, null, callback);
    }

    public void logout(LogoutRequest request, BaseCallback<BaseResponse> callback) {
        api.logoutAsync(request.getAuthKey(), null, callback);
    }

    /**
     * With an old password the password is changed; without one it is reset with the key that
     * the verify code check gave.
     */
    public void updatePassword(PasswordRequest request, BaseCallback<BaseResponse> callback) {
        // Only null selects the reset path; an empty old password still goes to
        // updatePasswordAsync.
        if (request.getOldPassword() != null) {
            api.updatePasswordAsync(request.getKey(), request.getNewPassword(), request.getOldPassword(),
                    request.getType(), callback);
        } else {
            api.resetPasswordAsync(request.getKey(), request.getNewPassword(), request.getType(), callback);
        }
    }

    public void getVerifyCode(VerifyCodeFetchRequest request, BaseCallback<BaseResponse> callback) {
        api.getVerifyCodeAsync(request.getType(), request.getUsername(), request.getMobile(),
                request.getImageCode(), callback);
    }

    public void getImageVerifyCode(ImageCodeFetchRequest request, BaseCallback<ResultTextResponse> callback) {
        // The request has no fields and is never read; only the callback is used.
        api.getImageVerifyCodeAsync(callback);
    }

    public void checkVerifyCode(VerifyCodeCheckRequest request, BaseCallback<UkeyResponse> callback) {
        // Looks up by mobile number. checkVerifyCodeByUsername sends the username in that position
        // instead, with the same type and code.
        api.checkVerifyCodeAsync(request.getType(), request.getMobile(), request.getVerifyCode(), callback);
    }

    public void checkVerifyCodeByUsername(VerifyCodeCheckRequest request, BaseCallback<UkeyResponse> callback) {
        api.checkVerifyCodeByUsernameAsync(request.getType(), request.getUsername(), request.getVerifyCode(), callback);
    }

    public void register(RegisterRequest request, BaseCallback<BaseResponse> callback) {
        // The fields go in the order type, username, password, telephone, verify code, followed by
        // three null values.
        api.registerAsync(request.getType(), request.getUsername(), request.getPassword(), request.getTelephone(),
                request.getVerifyCode(), null, null, null, callback);
    }
}
