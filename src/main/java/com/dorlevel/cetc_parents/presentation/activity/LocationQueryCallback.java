/*
 * Handles the ward-location query for MainActivity. Each outcome, success or failure, assigns a
 * new Timer to the activity's refreshTimer and schedules a poll task on it. The success path uses
 * SecondaryLocationPollTask and the failure path uses LocationPollTask. A successful reply moves
 * the map marker to the first location returned. An empty result clears the marker, and errors
 * show a notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;
import com.dorlevel.cetc_parents.domain.model.Location;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.List;
import java.util.Timer;

import retrofit.RetrofitError;
import retrofit.client.Response;

class LocationQueryCallback extends BaseCallback<LocationListResponse> {
    final MainActivity activity;

    LocationQueryCallback(MainActivity activity, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationListResponse locationListResponse, Response response) {
        // The timer is started before the null check, so polling restarts even when the body is
        // null. The delay is 0 and the period is 30000 ms, so it runs at once and then every 30
        // seconds.
        activity.refreshTimer = new Timer();
        activity.refreshTimer.schedule(new SecondaryLocationPollTask(this), 0, 30000);
        if (locationListResponse == null) {
            return;
        }
        if (!locationListResponse.isSuccess()) {
            NoticeDialog.newInstance(locationListResponse.getMessage()).showIn(activity.fragmentManager);
        } else {
            List<Location> locations = locationListResponse.getResult();
            if (locations == null || locations.isEmpty()) {
                // Passing null clears the marker so no stale position stays on the map.
                activity.updateLocationMarker(null);
                NoticeDialog.newInstance("没有查询到宝宝当前的位置信息").showIn(activity.fragmentManager);
            } else {
                // Only the first location in the list is used.
                activity.updateLocationMarker(locations.get(0));
                ToastUtil.makeToast(activity, locationListResponse.getMessage()).show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        // The failure path schedules the same polling, at once and then every 30 s.
        activity.refreshTimer = new Timer();
        activity.refreshTimer.schedule(new LocationPollTask(this), 0, 30000);
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
