/*
 * Loads the alarm history into HistoryMessageActivity. A successful reply with alarms appends them
 * to the activity's list and refreshes the adapter. An empty result shows a "no unread messages"
 * notice. A transport error shows a network notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.AlarmListResponse;
import com.dorlevel.cetc_parents.domain.model.Alarm;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

class HistoryMessageCallback extends BaseCallback<AlarmListResponse> {
    final HistoryMessageActivity activity;

    HistoryMessageCallback(HistoryMessageActivity activity, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlarmListResponse alarmListResponse, Response response) {
        // A null or unsuccessful reply is dropped without any message.
        if (alarmListResponse == null || !alarmListResponse.isSuccess()) {
            return;
        }
        List<Alarm> result = alarmListResponse.getResult();
        if (result == null || result.isEmpty()) {
            NoticeDialog.newInstance("没有未读信息").showIn(activity.getSupportFragmentManager());
        } else {
            // Results are appended, not substituted, so each later successful query adds to the
            // alarms already shown. The adapter is handed the whole list and then told that it
            // changed.
            activity.alarms.addAll(result);
            activity.adapter.setAlarms(activity.alarms);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }
}
