/*
 * Forwards device-parameter reads, parameter writes and the listen command to the cmd module's
 * Api, unpacking each request into positional arguments. Every call is asynchronous and reports
 * through the callback it is given.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.CmdRequest;
import com.dorlevel.cetc_parents.domain.http.request.ParamSetRequest;
import com.dorlevel.cetc_parents.domain.http.request.ParamQueryRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.CmdResponse;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;

public class CmdService {
    private final CmdApi api = RestClient.create(CmdApi.class, "cmd");

    public void getParams(ParamQueryRequest request, BaseCallback<DeviceParamListResponse> callback) {
        // The device is named by both ward id and IMEI, and both are taken from the request as
        // they are.
        api.getParams(request.getAuthKey(), request.getWardId(), request.getImei(), callback);
    }

    public void setParams(ParamSetRequest request, BaseCallback<BaseResponse> callback) {
        // cmdType, cmdOperator and cmdInfo are passed as plain strings, and this class adds no
        // checks.
        api.setParams(request.getAuthKey(), request.getWardId(), request.getImei(), request.getCmdType(),
                request.getCmdOperator(), request.getCmdInfo(), callback);
    }

    /**
     * Asks the watch to call the number in the request's value (remote listening).
     */
    public void sendCmd(CmdRequest request, BaseCallback<CmdResponse> callback) {
        // listen is the only Api call this method makes, whatever the request holds.
        api.listen(request.getAuthKey(), request.getWardId(), request.getImei(), request.getValue(), callback);
    }
}
