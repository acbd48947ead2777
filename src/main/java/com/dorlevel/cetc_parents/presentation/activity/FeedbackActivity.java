/*
 * Lets the user send feedback. On create, it shows a progress dialog and asks PubWsService for the
 * feedback types under ServiceType.Advice, with the answer going to a FeedbackTypeCallback.
 * Tapping a type row stores that MetaData and marks its position in typeAdapter. Pressing the
 * submit button checks that a type is chosen and the text is not empty. It then shows another
 * progress dialog and sends a FeedbackRequest holding the user token, the type id and the content,
 * handled by a FeedbackSubmitCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.PubWsService;
import com.dorlevel.cetc_parents.domain.http.request.FeedbackRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.MetaDataListResponse;
import com.dorlevel.cetc_parents.domain.model.MetaData;
import com.dorlevel.cetc_parents.domain.type.ServiceType;
import com.dorlevel.cetc_parents.presentation.adapter.FeedbackTypeAdapter;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.widget.gesture.OnItemClickListener;
import com.dorlevel.cetc_parents.presentation.widget.gesture.RecyclerItemTouchListener;

public class FeedbackActivity extends BaseActivity implements OnItemClickListener {

    @InjectView(R.id.feedback_activity_edit_content)
    EditText editText_content;
    @InjectView(R.id.feedback_activity_type_recycler_view)
    RecyclerView recyclerView_feedbackType;

    /**
     * No method of this class assigns this field, yet onItemClick calls it, so it must be set
     * before the first row is tapped.
     */
    FeedbackTypeAdapter typeAdapter;

    // 已选中的反馈类型
    MetaData selectedFeedbackType;

    /**
     * These fields keep the callback most recently passed to PubWsService. Each load or submit
     * overwrites the one before.
     */
    BaseCallback<MetaDataListResponse> typeCallback;
    BaseCallback<BaseResponse> feedbackCallback;

    @OnClick(R.id.feedback_activity_button_feedback)
    void feedback() {
        // Nothing is shown or sent when validation fails, because validateInput has already
        // displayed the notice.
        if (validateInput()) {
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance("正在处理...");
            dialogFragment.setCancelListener(new FeedbackCancelListener(this));
            dialogFragment.showDialog(getSupportFragmentManager());

            FeedbackRequest request = new FeedbackRequest();
            request.setAuthKey(GuardApplication.from(this).getUserToken());
            // Cannot be null here, because validateInput returned true only after checking the
            // selected type.
            request.setType(selectedFeedbackType.getId());
            request.setContent(String.valueOf(editText_content.getText()));
            PubWsService pubWsService = new PubWsService();
            // The same progress dialog is handed to the callback along with the activity.
            pubWsService.feedback(request, feedbackCallback = new FeedbackSubmitCallback(this, dialogFragment));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // 初始化RecyclerView
        recyclerView_feedbackType.setHasFixedSize(true);
        recyclerView_feedbackType.setLayoutManager(new FeedbackTypeLayoutManager(this, this, 3));
        // Taps and long presses on type rows arrive at onItemClick and onItemLongClick below.
        recyclerView_feedbackType.addOnItemTouchListener(new RecyclerItemTouchListener(recyclerView_feedbackType, this));

        // Runs on every onCreate, so a recreated activity fetches the types again.
        loadFeedbackTypes();
    }

    /**
     * 检测用户输入的数据是否合法
     */
    private boolean validateInput() {
        // The type is checked before the content, so with both missing only the type notice
        // appears. TextUtils.isEmpty only tests for zero length, so text made of spaces passes.
        boolean isOk = false;
        if (selectedFeedbackType == null) {
            NoticeDialog.newInstance("请选择反馈类型").showIn(getSupportFragmentManager());
        } else if (TextUtils.isEmpty(editText_content.getText())) {
            NoticeDialog.newInstance(getString(R.string.feedback_activity_notify_content)).showIn(getSupportFragmentManager());
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * 显示加载对话框并获取反馈类型
     */
    private void loadFeedbackTypes() {
        // The dialog is shown before the request goes out and is passed to the callback. Its
        // cancel listener is bound to this activity.
        ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance("获取反馈类型..");
        dialogFragment.setCancelListener(new FeedbackTypeCancelListener(this));
        dialogFragment.showDialog(getSupportFragmentManager());
        PubWsService pubWsService = new PubWsService();
        // The ServiceType.Advice code selects which metadata list the service returns as feedback
        // types.
        pubWsService.queryMetaData(ServiceType.Advice.getCode(),
                typeCallback = new FeedbackTypeCallback(this, dialogFragment));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Each tap replaces the earlier choice. The adapter gets the same position, so the
        // highlight matches the stored type.
        selectedFeedbackType = typeAdapter.getFeedbackType(position);
        typeAdapter.setSelectedPosition(position);
    }

    /**
     * Long presses leave the selection unchanged.
     */
    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position) {
    }
}
