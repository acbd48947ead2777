/*
 * Final registration step: shows the phone number from the arguments as the username and checks
 * the two password entries. It then sends a register request that uses that phone number as both
 * username and telephone, plus the SMS code carried over from the previous step. During the
 * request a progress dialog with a cancel listener is shown and passed to RegisterCallback.
 * showMessageAndLogin toasts a message and opens LoginActivity in a new, cleared task. Tapping the
 * underlined agreement text opens AgreementActivity.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.RegisterRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;
import com.dorlevel.cetc_parents.message.ArgsBuilder;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.activity.AgreementActivity;
import com.dorlevel.cetc_parents.presentation.activity.LoginActivity;

/**
 * 功能：注册界面第三步
 */
public class RegisterStep3Fragment extends BaseFragment {

    @InjectView(R.id.register_fragment_edit_text_username)
    TextView textView_username;

    @InjectView(R.id.register_fragment_edit_text_password)
    EditText editText_password;

    @InjectView(R.id.register_fragment_edit_text_password_confirm)
    EditText editText_passwordConfirm;

    @InjectView(R.id.register_fragment_text_agreement)
    TextView textView_agreement;

    /**
     * Set fresh on each register call that passes validation.
     */
    BaseCallback<BaseResponse> requestCallback;

    public static RegisterStep3Fragment newInstance(String phoneNumber, String verifyCode) {
        return new ArgsBuilder()
            .put("arg_phone_number", phoneNumber)
            .put("arg_verify_code", verifyCode)
            .attachTo(new RegisterStep3Fragment());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read without a null check, so this fragment has to be built through
        // newInstance.
        String phoneNumber = bundle.getString("arg_phone_number");
        textView_username.setText(phoneNumber);
        // Draws the agreement text underlined.
        textView_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.register_fragment_button_register)
    void register() {
        if (validateInput()) {
            Bundle bundle = getArguments();
            String phoneNumber = bundle.getString("arg_phone_number");
            RegisterRequest requestBody = new RegisterRequest();
            requestBody.setUsername(phoneNumber);
            requestBody.setPassword(String.valueOf(editText_password.getText()));
            requestBody.setType(PlatformLevel.Ward.getCode());
            requestBody.setTelephone(phoneNumber);
            // The SMS code comes from the arguments, as passed in by the verify-code step, not
            // from any field on this screen.
            requestBody.setVerifyCode(getArguments().getString("arg_verify_code"));
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("注册中...");
            progressDialogFragment.setCancelListener(new RegisterStep3CancelListener(this));
            progressDialogFragment.showDialog(getFragmentManager());
            requestCallback = new RegisterCallback(this, progressDialogFragment);
            AuthService authService = new AuthService();
            authService.register(requestBody, requestCallback);
        }
    }

    final void showMessageAndLogin(String msg) {
        ToastUtil.makeToast(getActivity(), msg).show();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities of the current task, so
        // pressing back from login does not return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Checks run in order: empty password, empty confirmation, then an exact case-sensitive match.
     * For example, "abc" against "abd" shows the mismatch notice and returns false.
     */
    private boolean validateInput() {
        String password = String.valueOf(editText_password.getText());
        if (TextUtils.isEmpty(password)) {
            NoticeDialog.newInstance("请输入密码").showIn(getFragmentManager());
        } else {
            String passwordConfirm = String.valueOf(editText_passwordConfirm.getText());
            if (TextUtils.isEmpty(passwordConfirm)) {
                NoticeDialog.newInstance("请再次输入密码").showIn(getFragmentManager());
            } else if (!passwordConfirm.equals(password)) {
                NoticeDialog.newInstance("两次输入的密码不一致").showIn(getFragmentManager());
            } else {
                return true;
            }
        }
        // Reached after any of the three notices.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step3;
    }

    // 协议说明按钮
    @OnClick(R.id.register_fragment_text_agreement)
    void agreement() {
        // Opens the agreement in its own activity; this fragment is left in place underneath.
        startActivity(new Intent(getActivity(), AgreementActivity.class));
    }
}
