/*
 * Runs one poll of today's location history each time it receives a message. It builds a request
 * from the user token, the ward id taken from the launching intent and a whole-day time range. It
 * sends the request with TrackPointsCallback, which schedules the next message. Messages are
 * ignored while the activity is finishing or not showing today.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Handler;
import android.os.Message;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.request.LocationHistoryRequest;
import com.dorlevel.cetc_parents.domain.model.Ward;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TrackRefreshHandler extends Handler {
    final TrackActivity activity;

    TrackRefreshHandler(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            if (activity.isToday()) {
                LocationHistoryRequest request = new LocationHistoryRequest();
                request.setAuthKey(GuardApplication.from(activity).getUserToken());
                request.setWardId(((Ward) activity.getIntent().getParcelableExtra("extra_ward")).getId());
                // Whole current day; "%20" is a URL-encoded space
                String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                // For a formatted date D, the range runs from D%2000:00:01 to D%2023:59:59.
                request.setStartTime(date + "%2000:00:01");
                request.setEndTime(date + "%2023:59:59");

                LocationService service = new LocationService();
                service.queryLocationHistory(request, new TrackPointsCallback(this));
            }
        }
    }
}
