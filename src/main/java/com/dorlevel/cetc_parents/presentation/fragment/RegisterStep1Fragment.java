/*
 * First registration step: asks for a phone number and an image captcha, then requests an SMS
 * code. A captcha image is fetched as soon as the view exists and again on each tap of the image.
 * goNext validates both inputs, shows a progress dialog with a cancel listener, and sends the
 * request with a VerifyPhoneCallback that holds the dialog and the phone number.
 * navigateToVerifyCode and doNothing are package-level, so other classes in this package can call
 * them.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.ImageCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;

/**
 * 功能：输入手机号码界面
 */
public class RegisterStep1Fragment extends BaseFragment {

    @InjectView(R.id.register_fragment_edit_text_phone_number)
    EditText editText_phoneNumber;

    @InjectView(R.id.register_fragment_image_code)
    ImageView imgCode;
    @InjectView(R.id.register_fragment_edit_text_image_code)
    EditText edtImageCode;

    /**
     * Replaced on every goNext that passes validation.
     */
    BaseCallback<BaseResponse> requestCallback;

    @OnClick(R.id.register_fragment_image_code)
    void updateImageCode() {
        ImageCodeFetchRequest requestBody = new ImageCodeFetchRequest();
        AuthService authService = new AuthService();
        authService.getImageVerifyCode(requestBody, new ImageCodeCallback(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads a captcha right away so one is on screen when the step opens.
        updateImageCode();
    }

    @OnClick(R.id.fragment_register_btn_next)
    void goNext() {
        if (validateInput()) {
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("验证码获取中...");
            progressDialogFragment.setCancelListener(new RegisterStep1CancelListener(this));
            progressDialogFragment.showDialog(fragmentManager);

            String phoneNumber = String.valueOf(editText_phoneNumber.getText());
            VerifyCodeFetchRequest requestBody = new VerifyCodeFetchRequest();
            requestBody.setMobile(phoneNumber);
            requestBody.setType(PlatformLevel.Ward.getCode());
            // The typed captcha is lowercased before sending, so "AbC9" goes out as "abc9".
            requestBody.setImageCode(edtImageCode.getText().toString().toLowerCase());
            requestCallback = new VerifyPhoneCallback(this, progressDialogFragment, phoneNumber);
            AuthService authService = new AuthService();
            authService.getVerifyCode(requestBody, requestCallback);
        }
    }

    final void navigateToVerifyCode(String phoneNumber) {
        // Replacing with addToBackStack lets the back key return to this step.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, VerifyCodeCheckFragment.newInstance(phoneNumber))
                .addToBackStack(null)
                .commit();
    }

    final void doNothing() {
        // do nothing
    }

    private boolean validateInput() {
        // The phone field is checked first, so with both fields empty only the phone notice
        // appears.
        if (TextUtils.isEmpty(editText_phoneNumber.getText())) {
            NoticeDialog.newInstance("请输入手机号码").showIn(fragmentManager);
            return false;
        } else if(TextUtils.isEmpty(edtImageCode.getText())){
            NoticeDialog.newInstance("请输入验证码").showIn(fragmentManager);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A fragment replaced with addToBackStack stays attached, so moving to the next step does
        // not finish the activity; only a real detach does.
        finishActivity();
    }

}
