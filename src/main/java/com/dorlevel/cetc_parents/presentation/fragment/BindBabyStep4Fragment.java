/*
 * Final step of adding a baby. Once the host activity exists, it refreshes the SIM notice and the
 * next button. A tap on next validates the phone field and sends a bind request built from values
 * gathered in the host AddBabyActivity. The request goes through WardService with a
 * BindBabyCallback kept in bindCallback, which the progress dialog's cancel listener can reach.
 * The views are bound by BaseFragment's ButterKnife injection, so they can only be used between
 * onViewCreated and onDestroyView.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.BindWardRequest;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;

/**
 * Last step of adding a baby. It shows the SIM state, asks for a phone number and sends the bind
 * request.
 */
public class BindBabyStep4Fragment extends BaseFragment {

    /**
     * Package-visible and null until bindBaby sends a request; each later send replaces it.
     */
    BaseCallback<TextResponse> bindCallback;
    @InjectView(R.id.next_button)
    Button button_next;
    @InjectView(R.id.sim_state)
    ImageView imageView_simState;
    @InjectView(R.id.sim_notice)
    TextView textView_simNotice;
    @InjectView(R.id.phone)
    EditText editText_phone;
    /**
     * Set by checkSimState and read by updateSimViews for the button state and the notice text.
     */
    private boolean simReady;


    /**
     * Shows a cancellable progress dialog, then builds the request from values the host activity
     * collected in earlier steps. When the host is not an AddBabyActivity, no request is sent.
     */
    private void bindBaby() {
        ProgressDialogFragment progress = ProgressDialogFragment.newInstance("绑定宝宝信息...");
        progress.setCancelListener(new BindBabyCancelListener(this));
        progress.showDialog(getFragmentManager());
        BindWardRequest bindWardRequest = new BindWardRequest();
        if (getActivity() instanceof AddBabyActivity) {
            AddBabyActivity addBabyActivity = (AddBabyActivity) getActivity();
            bindWardRequest.setNickname(addBabyActivity.nickname);
            bindWardRequest.setSim(String.valueOf(editText_phone.getText()));
            // The auth key is the logged-in user's token held by the application object.
            bindWardRequest.setAuthKey(GuardApplication.from(getActivity()).getUserToken());
            bindWardRequest.setActivationCode(addBabyActivity.activationCode);
            bindWardRequest.setImei(addBabyActivity.imei);
            // The industry id comes from WardType.WARD, not from the host activity.
            bindWardRequest.setIndustryId(WardType.WARD.getCode());
            WardService wardService = new WardService();
            // Kept in a field. The callback gets this fragment and the progress dialog.
            bindCallback = new BindBabyCallback(this, progress);
            wardService.bindWard(bindWardRequest, bindCallback);
        }
    }

    private void checkSimState() {
        final TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        simReady = simState == TelephonyManager.SIM_STATE_READY;
        // the detected SIM state is overridden, so the next button is always enabled
        simReady = true;
    }

    /**
     * checkSimState must run first, because the button and notice text read simReady. The SIM
     * image is disabled whatever the state.
     */
    private void updateSimViews() {
        checkSimState();
        imageView_simState.setEnabled(false);
        button_next.setEnabled(simReady);
        textView_simNotice.setText(simReady ? "学生证已在线, 请完成注册" : "若您已经完成插卡操作\n请重启电子学生证");
    }

    /**
     * Only checks that the field is not empty, so any text passes, digits or not. On failure a
     * notice dialog is shown and nothing is sent.
     */
    private boolean validatePhone() {
        boolean valid = true;
        if (TextUtils.isEmpty(editText_phone.getText())) {
            NoticeDialog.newInstance("请输入手机号码").showIn(getFragmentManager());
            valid = false;
        }
        return valid;
    }

    /**
     * Wired by the injector to the next button's click listener. An empty phone field stops here,
     * before any progress dialog is shown.
     */
    @OnClick(R.id.next_button)
    void goNext() {
        if (validatePhone()) {
            bindBaby();
        }
    }

    /**
     * Runs after onCreateView, so the layout's views exist when updateSimViews fills them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateSimViews();
    }

    /**
     * Inflates its own layout instead of using getLayoutId, whose base value 0 names none.
     * BaseFragment.onViewCreated still runs afterwards and binds the views that onActivityCreated
     * then fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_baby4, container,
                false);
    }

}
