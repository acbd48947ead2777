/*
 * Login screen. When both fields are filled, it shows a cancelable progress dialog and sends a
 * Ward-level login request through AuthService. The dialog and the entered credentials go to a
 * LoginResultCallback. Helpers for storing credentials, building the app's UserInfo, configuring
 * push and opening MainActivity are package-visible and not called from this class itself. Back
 * press ends the whole process, and needsLogin reports false to BaseActivity.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.LoginRequest;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.domain.model.UserInfo;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.login_activity_edit_password)
    EditText editText_password;
    @InjectView(R.id.login_activity_edit_username)
    EditText editText_username;
    /**
     * Each press of login replaces loginCallback, so only the latest request's callback stays
     * referenced by the activity.
     */
    BaseCallback<UkeyUidResponse> loginCallback;
    BaseCallback<WardListResponse> wardCheckCallback;

    /**
     * Push counts as on when the preference was never saved. When on, push resumes and the alias
     * becomes userKey; when off, push stops and the alias is set to an empty string.
     */
    void updatePushSettings(String userKey) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean pushMode = sharedPreferences.getBoolean("setting_push_mode", true);
        if (pushMode) {
            JPushInterface.resumePush(this);
            JPushInterface.setAlias(this, userKey, new LoginAliasCallback(this));
        } else {
            JPushInterface.stopPush(this);
            JPushInterface.setAlias(this, "", new LoginAliasClearCallback(this));
        }

        // All four stay 0 unless silence mode is on, so with silence off setSilenceTime gets 0:00
        // to 0:00. With silence on and nothing stored, the window is 22:00 to 6:00.
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        if (pushMode) {
            boolean silenceMode = sharedPreferences.getBoolean("setting_silence_mode", false);
            if (silenceMode) {
                startHour = sharedPreferences.getInt("silence_time_start_hour", 22);
                startMinute = sharedPreferences.getInt("silence_time_start_minute", 0);
                endHour = sharedPreferences.getInt("silence_time_end_hour", 6);
                endMinute = sharedPreferences.getInt("silence_time_end_minute", 0);
            }
            // Only reached with push on; turning push off leaves the silence window untouched.
            JPushInterface.setSilenceTime(this, startHour, startMinute, endHour, endMinute);
        }
    }

    /**
     * Writes auto_login true together with the credentials in one edit; apply commits in the
     * background and returns at once.
     */
    void saveCredentials(String username, String password) {
        preferences.edit()
                .putString("username", username)
                .putString("password", password)
                .putBoolean("auto_login", true)
                .apply();
    }

    /**
     * Builds a fresh UserInfo on every call and hands it to app, with key and id set through
     * setters rather than the constructor.
     */
    final void saveUserProfile(String userKey, String userId, String username, String password) {
        UserInfo userInfo = new UserInfo(username, password);
        userInfo.setUserKey(userKey);
        userInfo.setUserId(userId);
        app.setUserInfo(userInfo);
    }

    /**
     * Checks the username first, so when both fields are empty only the account prompt appears.
     * Returns false at the first empty field, after showing a NoticeDialog.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(editText_username.getText())) {
            NoticeDialog.newInstance("请输入账号").showIn(fragmentManager);
            return false;
        } else if (TextUtils.isEmpty(editText_password.getText())) {
            NoticeDialog.newInstance("请输入密码").showIn(fragmentManager);
            return false;
        }
        return true;
    }

    /**
     * finish after starting MainActivity takes the login screen off the back stack, so back from
     * main does not return here.
     */
    final void startMain() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        ToastUtil.makeToast(LoginActivity.this, "登录成功").show();
        finish();
    }

    @OnClick(R.id.login_activity_btn_login)
    void login() {
        // Nothing is sent when checkInput fails; its dialog is the only feedback.
        if (checkInput()) {
            ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("登录...");
            progressDialog.setCancelListener(new LoginCancelListener(this));
            progressDialog.showDialog(fragmentManager);
            // String.valueOf turns the Editable into a fixed String, so later typing does not
            // change what is sent or passed to the callback.
            final String username = String.valueOf(editText_username.getText());
            final String password = String.valueOf(editText_password.getText());
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUsername(username);
            loginRequest.setPassword(password);
            loginRequest.setType(PlatformLevel.Ward.getCode());
            // The callback receives the same dialog and the same username and password strings
            // that went into the request.
            loginCallback = new LoginResultCallback(this, progressDialog, username, password);
            // A new AuthService is created for each login attempt.
            new AuthService().login(loginRequest, loginCallback);

        }
    }

    @OnClick(R.id.login_activity_text_view_register)
    void startRegisterActivity() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R.id.login_activity_btn_find_password)
    void startFindPasswordActivity() {
        startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Leaving the login screen exits the whole app
        Process.killProcess(Process.myPid());
    }

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, since the injected ids belong to activity_login.
        setContentView(R.layout.activity_login);

    }


}
