/*
 * Second registration step: checks the SMS code sent to the phone number passed in through
 * newInstance. goNext rejects an empty code with a notice. Otherwise checkVerifyCode sends the
 * mobile number, platform type and code to the server with a VerifyCodeCallback that holds a
 * progress dialog. navigateToRegisterStep3 hands the phone number and the typed code on to
 * RegisterStep3Fragment and keeps this step on the back stack.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeCheckRequest;
import com.dorlevel.cetc_parents.domain.http.response.UkeyResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

/**
 * 功能：注册界面第二步：输入短信验证码界面
 */
public class VerifyCodeCheckFragment extends BaseFragment {

    @InjectView(R.id.register_fragment_edit_text_verify_code)
    EditText editText_verifyCode;

    /**
     * Replaced on each check request.
     */
    BaseCallback<UkeyResponse> requestCallback;

    public static VerifyCodeCheckFragment newInstance(String phoneNumber) {
        return new ArgsBuilder()
            .put("arg_phone_number", phoneNumber)
            .attachTo(new VerifyCodeCheckFragment());
    }

    @OnClick(R.id.fragment_register_btn_next)
    void goNext() {
        if (validateInput()) {
            checkVerifyCode();
        }
    }

    final void navigateToRegisterStep3() {
        Bundle bundle = getArguments();
        String phoneNumber = bundle.getString("arg_phone_number");
        // The code is read from the field at navigation time, not taken from the request, and it
        // becomes the code RegisterStep3Fragment sends with registration.
        String verifyCode = String.valueOf(editText_verifyCode.getText());
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, RegisterStep3Fragment.newInstance(phoneNumber, verifyCode))
                .addToBackStack(null)
                .commit();
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(editText_verifyCode.getText())) {
            NoticeDialog.newInstance("请输入收到的短信验证码").showIn(fragmentManager);
            return false;
        }
        return true;
    }

    private void checkVerifyCode() {
        // The dialog and its cancel listener go to VerifyCodeCallback along with this fragment.
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("检查验证码...");
        progressDialogFragment.setCancelListener(new VerifyCodeCancelListener(this));
        VerifyCodeCheckRequest requestBody = new VerifyCodeCheckRequest();
        requestBody.setType(PlatformLevel.Ward.getCode());
        // The arguments are read without a null check, so build this fragment with newInstance.
        requestBody.setMobile(getArguments().getString("arg_phone_number"));
        requestBody.setVerifyCode(String.valueOf(editText_verifyCode.getText()));

        requestCallback = new VerifyCodeCallback(this,progressDialogFragment);
        AuthService authService =new AuthService();
        authService.checkVerifyCode(requestBody,requestCallback);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step2;
    }

}
