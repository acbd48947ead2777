/*
 * Lets a signed-in user set a new password. The save button validates the two fields, shows a
 * cancellable progress dialog and sends a PasswordRequest through AuthService, and
 * ChangePasswordCallback receives the result. The old password comes from the stored UserInfo
 * instead of being typed.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import static com.dorlevel.cetc_parents.message.ToastUtil.makeToast;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.PasswordRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

public class ChangePasswordActivity extends BaseActivity {

    @InjectView(R.id.change_password_activity_edit_password_confirm)
    EditText editText_confirmPassword;

    @InjectView(R.id.change_password_activity_edit_password)
    EditText editText_password;

    /**
     * Checks run in order and stop at the first failure with a toast: empty new password, fewer
     * than 6 characters, empty confirmation, then a mismatch. For example, "12345" fails on
     * length, and "123456" with confirmation "123465" fails on mismatch.
     */
    private boolean checkInput() {
        String pwd = String.valueOf(editText_password.getText());
        if (TextUtils.isEmpty(pwd)) {
            makeToast(this, "请输入新密码").show();
            return false;
        }
        if (pwd.length() < 6) {
            makeToast(this, "密码要求至少6位").show();
            return false;
        }
        String confirm = String.valueOf(editText_confirmPassword.getText());
        if (TextUtils.isEmpty(confirm)) {
            makeToast(this, "请再次输入密码").show();
            return false;
        }
        if (!confirm.equals(pwd)) {
            makeToast(this, "两次输入的密码不相同").show();
            return false;
        }
        return true;

    }

    @OnClick(R.id.change_password_activity_btn_save)
    void changePassword(Button button) {
        if (checkInput()) {
            // The progress dialog is shown before the request starts. Cancelling it goes to
            // ChangePasswordCancelListener.
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("密码更新中...");
            progressDialogFragment.setCancelListener(new ChangePasswordCancelListener(this));
            progressDialogFragment.showDialog(getSupportFragmentManager());
            // The key is the user token held by the application, and the new password is read
            // again from the field, the same text checkInput just accepted.
            PasswordRequest request = new PasswordRequest();
            request.setKey(GuardApplication.from(this).getUserToken());
            request.setNewPassword(String.valueOf(editText_password.getText()));
            request.setOldPassword(GuardApplication.from(this).getUserInfo().getPassword());
            request.setType("1");
            AuthService authService = new AuthService();
            // Stored in requestCallback so the activity keeps a reference to the callback after
            // this method returns.
            requestCallback = new ChangePasswordCallback(this, progressDialogFragment, request);
            authService.updatePassword(request, requestCallback);

        }
    }

    BaseCallback<BaseResponse> requestCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }
}
