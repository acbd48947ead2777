/*
 * Handles each reply of the track screen's location polling. While the activity is open and
 * showing today, it schedules the next poll 30 seconds later, redraws the track and sizes quickNav
 * to the points. Replies that arrive after the user leaves today are ignored, which ends the
 * polling loop.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

class TrackPointsCallback extends BaseCallback<LocationListResponse> {
    final TrackRefreshHandler handler;

    TrackPointsCallback(TrackRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(LocationListResponse response, Response response2) {
        if (!handler.activity.isFinishing() && handler.activity.isToday()) {
            // Sends message 0 to the activity's handler after 30000 ms, so the next poll runs 30
            // seconds after this reply.
            handler.activity.handler.sendEmptyMessageDelayed(0, 30000);

            handler.activity.quickNav.setVisibility(View.GONE);

            if (response != null && response.isSuccess()) {
                handler.activity.locations = response.getResult();
                handler.activity.drawTrack();
                if (handler.activity.locations != null && !handler.activity.locations.isEmpty()) {
                    // The max is the last index: 5 points give a range of 0 to 4, one step per
                    // point.
                    handler.activity.quickNav.setMax(handler.activity.locations.size() - 1);
                    handler.activity.quickNav.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        if (!handler.activity.isFinishing() && handler.activity.isToday()) {
            handler.activity.handler.sendEmptyMessageDelayed(0, 30000);
        }
    }
}
