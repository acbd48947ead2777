/*
 * Wraps the fence module's Api. Querying and deleting report through a callback, while setting and
 * binding return rx Observables, so a caller can compose them, for example by feeding the id from
 * setFence into bindFence's fence ids.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.FenceBindRequest;
import com.dorlevel.cetc_parents.domain.http.request.FenceRequest;
import com.dorlevel.cetc_parents.domain.http.request.FenceSetRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.http.response.FidResponse;

import rx.Observable;

public class FenceService {
    private final FenceApi api = RestClient.create(FenceApi.class, "fence");

    public void queryFenceByWardId(FenceRequest request, BaseCallback<FenceListResponse> callback) {
        api.queryFenceByWardIdAsync(request.getAuthKey(), request.getWardType(), request.getWardId(), callback);
    }

    public void deleteFence(FenceSetRequest request, BaseCallback<BaseResponse> callback) {
        // Sends the same eight fields as setFence, taken from the same request type.
        api.deleteFence(request.getAuthKey(), request.getId(), request.getName(), request.getType(),
                request.getRect(), request.getCircle(), request.getOperator(), request.getGuarderId(), callback);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed to.
     */
    public Observable<FidResponse> setFence(FenceSetRequest request) {
        return api.setFence(request.getAuthKey(), request.getId(), request.getName(), request.getType(),
                request.getRect(), request.getCircle(), request.getOperator(), request.getGuarderId());
    }

    public Observable<BaseResponse> bindFence(FenceBindRequest request) {
        // Fence ids and ward ids go as the request holds them; period, days, start and end time,
        // and time fragments describe when the binding applies.
        return api.bindFence(request.getAuthKey(), request.getWardType(), request.getWarnType(),
                request.getFenceIds(), request.getWardIds(), request.getPeriod(), request.getDays(),
                request.getStartTime(), request.getEndTime(), request.getTimeFrags(), request.getOperator());
    }
}
