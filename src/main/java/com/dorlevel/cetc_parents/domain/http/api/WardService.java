/*
 * Lists, binds and edits wards through the ward module, all asynchronously. Binding sends the
 * device's IMEI, SIM and activation code together with the ward's nickname, sex, head and industry
 * id.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.BindWardRequest;
import com.dorlevel.cetc_parents.domain.http.request.WardModifyRequest;
import com.dorlevel.cetc_parents.domain.http.request.WardRequest;
import com.dorlevel.cetc_parents.domain.http.response.EmptyResponse;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.domain.model.Ward;

public class WardService {
    private final WardApi api = RestClient.create(WardApi.class, "ward");

    public void queryWard(WardRequest request, BaseCallback<WardListResponse> callback) {
        // wardType selects which kind of ward is listed; AutoLoginCallback passes WardType.WARD's
        // code.
        api.queryWardAsync(request.getAuthKey(), request.getWardType(), callback);
    }

    public void bindWard(BindWardRequest request, BaseCallback<TextResponse> callback) {
        api.bindWardAsync(request.getAuthKey(), request.getImei(), request.getSim(), request.getActivationCode(),
                request.getNickname(), request.getSex(), request.getHead(), request.getIndustryId(), callback);
    }

    public void modifyWard(WardModifyRequest request, BaseCallback<EmptyResponse> callback) {
        // getWard must not be null, because its fields are read right away.
        Ward ward = request.getWard();
        // Only the id, head, SIM and name are sent; no other Ward fields go to the server.
        api.modifyWard(request.getAuthKey(), ward.getId(), ward.getHead(), ward.getSim(), ward.getName(), callback);
    }
}
