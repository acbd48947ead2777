/*
 * Handles the reply to a track query. Each reply, success or network failure, posts message 0 to
 * the activity's handler again 30 seconds later, while today is shown and the activity is not
 * finishing. A successful reply stores and draws the returned locations, and it shows quickNav
 * only when there is at least one location.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class TrackQueryCallback extends BaseCallback<LocationListResponse> {
    TrackQueryCallback(TrackActivity activity, ProgressDialogFragment fragment) {
        super(fragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationListResponse result, Response response) {
        activity.quickNav.setVisibility(View.GONE);
        // Keep polling while today's track is shown
        if(activity.isToday() && !activity.isFinishing()) {
            // Posted before the result is checked, so even a null or empty reply keeps the
            // schedule going.
            activity.handler.sendEmptyMessageDelayed(0, 30 * 1000l);
        }

        if (result != null) {
            if (result.isSuccess()) {
                activity.locations = result.getResult();
                activity.drawTrack();

                if (activity.locations != null && !activity.locations.isEmpty()) {
                    ToastUtil.makeToast(activity, "查询成功").show();
                    // With 5 locations the max is 4, so the control spans indexes 0 to 4.
                    activity.quickNav.setMax(activity.locations.size() - 1);
                    activity.quickNav.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Reached for a failed result or an empty list; a null result shows nothing.
            NoticeDialog.newInstance("没有查询到轨迹信息").showIn(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
        if(activity.isToday() && !activity.isFinishing()) {
            activity.handler.sendEmptyMessageDelayed(0, 30 * 1000l);
        }
    }

    final TrackActivity activity;
}
