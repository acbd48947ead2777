/*
 * Carries out the second step of password recovery. It takes the phone number handed over in its
 * arguments and the SMS code the user typed. goNext checks that the code is filled in, then
 * checkVerifyCode shows a cancelable progress dialog and asks AuthService to check the code. The
 * callback holds this fragment, the dialog and the phone number. goToStep3 passes both the phone
 * and the code on to the next step.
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

public class FindPasswordStep2Fragment extends BaseFragment {
    @InjectView(R.id.find_password_fragment_edit_text_verify_code)
    EditText editText_verifyCode;

    BaseCallback<UkeyResponse> callback;

    /**
     * The phone goes into the fragment arguments so it survives recreation; checkVerifyCode reads
     * it back under the same key.
     */
    public static FindPasswordStep2Fragment newInstance(String phoneNumber) {
        return new ArgsBuilder()
                .put("arg_phone_number", phoneNumber)
                .attachTo(new FindPasswordStep2Fragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_password_step2;
    }

    /**
     * Adding the change to the back stack lets back navigation return to this step.
     */
    final void goToStep3(String phone, String verifyCode) {
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, FindPasswordStep3Fragment.newInstance(phone, verifyCode))
                .addToBackStack(null)
                .commit();
    }

    /**
     * An empty code shows a notice and stops the check before any request is sent.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(editText_verifyCode.getText())) {
            valid = false;
            NoticeDialog.newInstance("请输入收到的短信验证码")
                    .showIn(fragmentManager);
        }
        return valid;
    }

    private void checkVerifyCode() {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("检查验证码...");
        progressDialogFragment.setCancelListener(new FindPasswordStep2CancelListener(this));
        progressDialogFragment.showDialog(fragmentManager);

        VerifyCodeCheckRequest verifyCodeCheckRequest = new VerifyCodeCheckRequest();
        verifyCodeCheckRequest.setType(PlatformLevel.Ward.getCode());
        Bundle bundle = getArguments();
        // Reads the phone number that newInstance stored in the arguments.
        String phone = bundle.getString("arg_phone_number");
        String verifyCode = String.valueOf(editText_verifyCode.getText());
        verifyCodeCheckRequest.setUsername(phone);
        verifyCodeCheckRequest.setVerifyCode(verifyCode);
        AuthService authService = new AuthService();

        // Kept in the callback field, which each new check replaces.
        callback = new FindPasswordStep2VerifyCallback(this, progressDialogFragment, phone);
        authService.checkVerifyCodeByUsername(verifyCodeCheckRequest, callback);
    }

    @OnClick(R.id.fragment_find_password_btn_next)
    void goNext() {
        if (validateInput()) {
            checkVerifyCode();
        }
    }
}
