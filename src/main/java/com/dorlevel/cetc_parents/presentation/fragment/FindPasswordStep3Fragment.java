/*
 * Final step of a password reset. It shows the phone number passed in from the earlier step,
 * checks the new password and its confirmation, and sends the password with the auth key to
 * AuthService.updatePassword(). The fragment's arguments carry both values from newInstance() to
 * onActivityCreated() and resetPassword(). The injector fills the view fields before
 * onActivityCreated() reads them. submit() closes the host activity.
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
import com.dorlevel.cetc_parents.domain.http.request.PasswordRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ArgsBuilder;
import com.dorlevel.cetc_parents.presentation.activity.AgreementActivity;

public class FindPasswordStep3Fragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_password_step3;
    }

    /**
     * The two argument keys must match the ones read back in onActivityCreated() and
     * resetPassword().
     */
    public static FindPasswordStep3Fragment newInstance(String username, String authKey) {
        return new ArgsBuilder().put("arg_phone_number", username)
                .put("arg_auth_key", authKey).attachTo(new FindPasswordStep3Fragment());
    }

    /**
     * Replaced by a new callback on each reset attempt that passes validation.
     */
    BaseCallback<BaseResponse> requestCallback;

    @InjectView(R.id.find_password_fragment_edit_text_password)
    EditText editText_password;
    @InjectView(R.id.find_password_fragment_edit_text_password_confirm)
    EditText editText_passwordConfirm;
    @InjectView(R.id.find_password_fragment_text_agreement)
    TextView textView_agreement;
    @InjectView(R.id.find_password_fragment_edit_text_username)
    TextView textView_username;

    @OnClick(R.id.find_password_fragment_text_agreement)
    void agreement() {
        startActivity(new Intent(getActivity(), AgreementActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String usernameText = getArguments().getString("arg_phone_number");
        textView_username.setText(usernameText);
        // setFlags replaces all of the paint's flags with the underline flag rather than adding it
        // to them.
        textView_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Runs three checks in order: the password is not empty, the confirmation is not empty, and
     * the two are equal. The first check that fails shows its notice and returns false, so each
     * press shows at most one notice. For example, "abc" with "abd" reaches the mismatch notice.
     */
    private boolean validateInput() {
        String passwordText = String.valueOf(editText_password.getText());
        if (TextUtils.isEmpty(passwordText)) {
            NoticeDialog.newInstance("请输入密码").showIn(getFragmentManager());
        } else {
            String passwordConfirmText = String.valueOf(editText_passwordConfirm.getText());
            if (TextUtils.isEmpty(passwordConfirmText)) {
                NoticeDialog.newInstance("请再次输入密码").showIn(getFragmentManager());
            } else {
                if (!passwordConfirmText.equals(passwordText)) {
                    NoticeDialog.newInstance("两次输入的密码不一致").showIn(getFragmentManager());
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.find_password_fragment_button_reset)
    void resetPassword() {
        // The progress dialog gets its cancel listener before it is shown. It is then handed, with
        // this fragment, to the callback that receives the response.
        if (validateInput()) {
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance
                    ("重置密码...");
            progressDialogFragment.setCancelListener(new FindPasswordStep3CancelListener(this));
            progressDialogFragment.showDialog(getFragmentManager());

            PasswordRequest passwordRequest = new PasswordRequest();
            // The request carries only the auth key from the arguments and the new password; the
            // displayed username is not sent.
            passwordRequest.setKey(getArguments().getString("arg_auth_key"));
            passwordRequest.setNewPassword(String.valueOf(editText_password.getText()));
            passwordRequest.setType("0");
            requestCallback = new FindPasswordStep3ResetCallback(this, progressDialogFragment);
            new AuthService().updatePassword(passwordRequest, requestCallback);
        }
    }

    /**
     * Closes the host activity through finishActivity().
     */
    final void submit() {
        finishActivity();
    }
}
