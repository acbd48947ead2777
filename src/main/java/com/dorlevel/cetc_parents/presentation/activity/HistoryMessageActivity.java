/*
 * Shows a ward's alarm history as a list. onCreate builds the list with an adapter over the alarms
 * list, marks it as having no more items and disables pull to refresh. It then runs queryAlarms
 * only when a ward is in the intent. queryAlarms shows a progress dialog and sends one alarm query
 * through LocationService. The answer goes to a HistoryMessageCallback that holds both this
 * activity and the dialog. The refresh and item click hooks do nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.LineDividerDecoration;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.request.QueryUnreadAlarmRequest;
import com.dorlevel.cetc_parents.domain.http.response.AlarmListResponse;
import com.dorlevel.cetc_parents.domain.model.Alarm;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.adapter.HistoryAdapter;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.widget.gesture.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryMessageActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Held in a field so the activity keeps the callback of the pending query; each queryAlarms
     * call replaces it.
     */
    BaseCallback<AlarmListResponse> requestCallback;

    @InjectView(R.id.history_msg_activity_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.history_msg_activity_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    HistoryAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in onCreate, before any query runs.
     */
    List<Alarm> alarms = new ArrayList<Alarm>();

    /**
     * The ward is passed under "ward"; without one (no child yet) no alarms are asked for.
     */
    public static void start(Context context, Ward ward) {
        context.startActivity(new Intent(context, HistoryMessageActivity.class).putExtra("ward", ward));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_msg);
        swipeRefreshLayout.setOnRefreshListener(this);
        // With the layout disabled, the swipe gesture never starts a refresh, so the empty
        // onRefresh is not reached that way.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(this);
        adapter.setAlarms(alarms);
        // There is no paging: from the start the adapter is told there are no more items to load.
        adapter.setNoMoreItems(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
        // The alarm query runs once, on create, when a ward is passed.
        if (getIntent().getParcelableExtra("ward") != null) {
            queryAlarms();
        }
    }

    private void queryAlarms() {
        ProgressDialogFragment fragment = ProgressDialogFragment.newInstance("查询历史消息...");
        fragment.setCancelListener(new HistoryCancelListener(this));
        fragment.showDialog(getSupportFragmentManager());

        QueryUnreadAlarmRequest request = new QueryUnreadAlarmRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        // The only caller checks in onCreate that this extra is non-null, so the cast and getId
        // run on a real ward. Only that one ward's id is sent.
        request.setWardIds(((Ward) getIntent().getParcelableExtra("ward")).getId());

        requestCallback = new HistoryMessageCallback(this, fragment);
        new LocationService().queryUnreadAlarm(request, requestCallback);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position) {

    }
}
