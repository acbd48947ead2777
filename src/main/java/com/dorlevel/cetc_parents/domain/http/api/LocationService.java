/*
 * Forwards location, alarm and track-status queries to the location module. Every method except
 * queryLocationByWardIds is asynchronous and uses a callback. That one blocks the calling thread
 * until the server answers, then returns the parsed response, or throws RetrofitError on failure.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.LocationHistoryRequest;
import com.dorlevel.cetc_parents.domain.http.request.LocationRequest;
import com.dorlevel.cetc_parents.domain.http.request.QueryStatusRequest;
import com.dorlevel.cetc_parents.domain.http.request.QueryUnreadAlarmRequest;
import com.dorlevel.cetc_parents.domain.http.response.AlarmListResponse;
import com.dorlevel.cetc_parents.domain.http.response.TrackStatusListResponse;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;

public class LocationService {
    private final LocationApi api = RestClient.create(LocationApi.class, "location");

    public void queryLocationHistory(LocationHistoryRequest request, BaseCallback<LocationListResponse> callback) {
        // Start and end times are strings passed through as given; nothing here parses them or
        // checks that they are in order.
        api.queryLocationHistoryAsync(request.getAuthKey(), request.getWardId(), request.getStartTime(),
                request.getEndTime(), callback);
    }

    /**
     * Synchronous: call it off the main thread.
     */
    public LocationListResponse queryLocationByWardIds(LocationRequest request) {
        // wardIds is a single string, so the caller must join several wards into it before
        // calling.
        return api.queryLocationByWardIds(request.getAuthKey(), request.getWardIds());
    }

    public void queryLocationByWardIdsAsync(LocationRequest request, BaseCallback<LocationListResponse> callback) {
        api.queryLocationAsyncByWardIds(request.getAuthKey(), request.getWardIds(), callback);
    }

    public void queryUnreadAlarm(QueryUnreadAlarmRequest request, BaseCallback<AlarmListResponse> callback) {
        // The third Api argument is always null here.
        api.queryUnreadAlarmAsync(request.getAuthKey(), request.getWardIds(), null, callback);
    }

    public void queryStatus(QueryStatusRequest request, BaseCallback<TrackStatusListResponse> callback) {
        // Status is requested per device (IMEI) and date, not per ward.
        api.queryStatus(request.getAuthKey(), request.getImei(), request.getDate(), callback);
    }
}
