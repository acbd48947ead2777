/*
 * Settings screen that reflects the stored "setting_push_mode" preference in a toggle. Changing
 * the toggle writes the preference back and starts or stops JPush. Other entries open the about,
 * push detail, offline map and password screens. Update checks and logout go through web services
 * behind cancellable progress dialogs whose callbacks receive this activity. finishLogout is the
 * local cleanup step, clearing the push alias and auto login before starting over at the login
 * screen.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.api.PubWsService;
import com.dorlevel.cetc_parents.domain.http.request.LogoutRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.VersionResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

public class SettingsActivity extends BaseActivity {

    /**
     * Callback of the latest logout request, replaced on each logout call.
     */
    BaseCallback<BaseResponse> logoutCallback;
    /**
     * Callback of the latest version check, replaced on each checkUpdate call.
     */
    BaseCallback<VersionResponse> checkUpdateCallback;
    @InjectView(R.id.push_settings)
    ToggleButton toggleButton_pushSetting;

    /**
     * Compares the dot-separated numeric parts of the installed versionName and newVersion from
     * left to right, only up to the shorter length, and the first difference decides. For example,
     * installed "1.2.9" and new "1.3" differ at index 1 where 3 > 2, giving true. Equal shared
     * parts return false, so new "1.2.1" against installed "1.2" is false. A non-numeric part
     * makes Integer.valueOf throw NumberFormatException.
     */
    boolean isNewerVersion(String newVersion) {
        String currentVersion = null;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup failed, currentVersion is still null and the answer is false.
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(newVersion)) {
            return false;
        }

        String[] oldVersionStrings = currentVersion.split("\\.");
        String[] newVersionStrings = newVersion.split("\\.");

        int length = oldVersionStrings.length < newVersionStrings.length ?
                oldVersionStrings.length : newVersionStrings.length;

        for (int i = 0; i < length; i++) {
            int newInt = Integer.valueOf(newVersionStrings[i]);
            int oldInt = Integer.valueOf(oldVersionStrings[i]);
            if (newInt > oldInt) {
                return true;
            }
            if (newInt < oldInt) {
                return false;
            }
        }

        return false;
    }

    /**
     * An unset preference shows the toggle as on, matching the true default used everywhere
     * "setting_push_mode" is read.
     */
    private void showPushSetting() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean pushMode = sharedPreferences.getBoolean("setting_push_mode", true);
        toggleButton_pushSetting.setChecked(pushMode);
    }

    /**
     * Touches JPush only while push mode is on, because turning push off in pushSettingChange
     * already cleared the alias and stopped push. It then sets auto_login to false, which makes
     * SplashActivity.autoLogin go straight to the login screen. Finally it starts LoginActivity
     * with NEW_TASK and CLEAR_TASK, so the whole existing task, this screen included, is removed.
     */
    final void finishLogout() {
        // 清空本地保存的注册信息
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("setting_push_mode", true)) {
            JPushInterface.setAlias(this, "", new NoopAliasListener(this));
            JPushInterface.stopPush(this);
        }

        // 取消自动登录
        PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit().putBoolean("auto_login", false).apply();

        // 清空退出app，到登录页
        startActivity(new Intent(SettingsActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @OnClick(R.id.settings_activity_about_us)
    void aboutUs() {
        Intent intent = new Intent(SettingsActivity.this, AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.settings_activity_push_setting)
    void changePushSetting() {
        // The push detail screen opens only while the toggle is on; otherwise a notice asks the
        // user to turn push on first ("请先开启推送").
        if (!toggleButton_pushSetting.isChecked()) {
            NoticeDialog.newInstance("请先开启推送").showIn(getSupportFragmentManager());
        } else {
            Intent intent = new Intent(SettingsActivity.this, PushSettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows a cancellable dialog, then asks PubWsService.getAppUrl with the WARD code.
     * CheckUpdateCallback receives this activity and the dialog.
     */
    @OnClick(R.id.settings_activity_software_update)
    void checkUpdate() {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("正在检查版本..");
        progressDialogFragment.setCancelListener(new CheckUpdateCancelListener(this));
        progressDialogFragment.showDialog(getSupportFragmentManager());

        checkUpdateCallback = new CheckUpdateCallback(this, progressDialogFragment);
        new PubWsService().getAppUrl(WardType.WARD.getCode(), checkUpdateCallback);
    }

    @OnClick(R.id.settings_activity_offline_map)
    void startOfflineMap() {
        Intent intent = new Intent(SettingsActivity.this, DownloadCityListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.settings_activity_password_change)
    void startPasswordChange() {
        Intent intent = new Intent(SettingsActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the user token from GuardApplication to AuthService.logout. SettingsRequestCallback
     * receives this activity and the dialog, and the local cleanup step is finishLogout.
     */
    @OnClick(R.id.logout)
    void logout() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("正在退出...");
        progressDialog.setCancelListener(new LogoutCancelListener(this));
        progressDialog.showDialog(getSupportFragmentManager());

        LogoutRequest request = new LogoutRequest();
        request.setAuthKey(GuardApplication.from(SettingsActivity.this).getUserToken());

        logoutCallback = new SettingsRequestCallback(this, progressDialog);
        new AuthService().logout(request, logoutCallback);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // If the toggle's listener is already attached, setChecked here can fire
        // pushSettingChange, which writes back the same value and applies the JPush state again.
        showPushSetting();
    }

    /**
     * Saves the toggle state. When on, it resumes push and sets the alias to the current user id.
     * When off, it clears the alias and stops push. All preference edits are committed together by
     * the single apply at the end.
     */
    @OnCheckedChanged(R.id.push_settings)
    void pushSettingChange() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("setting_push_mode", toggleButton_pushSetting.isChecked());
        if (toggleButton_pushSetting.isChecked()) {
            // 恢复接收推送
            JPushInterface.resumePush(this);
            // 重新注册并绑定
            JPushInterface.setAlias(this, app.getUserInfo().getUserId(), new AliasCallbackLogger(this));
        } else {
            // 清空本地保存的注册信息
            JPushInterface.setAlias(this, "", new AliasErrorLogger(this));
            // 停止接收推送
            JPushInterface.stopPush(this);
            // Turning push off also turns silence and SOS modes off. SplashActivity.setupPush
            // reads setting_silence_mode only while push mode is on.
            editor
                    .putBoolean("setting_silence_mode", false)
                    .putBoolean("setting_sos_mode", false);
        }
        editor.apply();
    }
}
