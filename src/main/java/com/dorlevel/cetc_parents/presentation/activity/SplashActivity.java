/*
 * Startup screen that overrides needsLogin with false. onCreate only starts a version query, whose
 * SplashVersionCallback receives this activity. autoLogin either goes straight to LoginActivity or
 * sends the stored username and password as a Ward-level login behind a cancellable dialog.
 * setupPush applies the stored push and silence preferences to JPush for a given alias id.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;
import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.api.PubWsService;
import com.dorlevel.cetc_parents.domain.http.request.LoginRequest;
import com.dorlevel.cetc_parents.domain.http.response.UkeyUidResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

public class SplashActivity extends BaseActivity {

    BaseCallback<UkeyUidResponse> autoLoginCallback;
    BaseCallback<WardListResponse> wardCheckCallback;

    @InjectView(R.id.ad)
    View adView;

    /**
     * Uses the same part-by-part numeric comparison as SettingsActivity, but the ending differs.
     * For example, installed "1.9" and new "1.10" compare 10 > 9 as numbers and give true, where
     * string order would not. Installed "2.0.1" and new "2.0" match over two parts, and new has no
     * extra parts, so the result is false.
     */
    boolean isNewerVersion(String newVersion) {
        String currentVersion = null;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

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

        // Equal as far as both go: more parts, as 1.2.1 after 1.2, is newer.
        return newVersionStrings.length > length;
    }

    /**
     * Push mode defaults to true when unset. With push on, it resumes push and sets the alias to
     * id. With push off, it stops push and clears the alias.
     */
    void setupPush(String id) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean pushMode = preferences.getBoolean("setting_push_mode", true);
        if (pushMode) {
            // 恢复接收推送
            JPushInterface.resumePush(this);
            // 注册绑定
            JPushInterface.setAlias(this, id, new SplashAliasCallback(this));
        } else {
            // 停止接收推送
            JPushInterface.stopPush(this);
            // 清空本地保存的注册信息
            JPushInterface.setAlias(this, "", new SplashAliasClearCallback(this));
        }

        // 设置静默时段
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        // The silence time is set only in push mode. With silence mode off, all four values stay
        // 0, giving 00:00 to 00:00. With it on, unset values fall back to 22:00 to 06:00.
        if (pushMode) {
            boolean silenceMode = preferences.getBoolean("setting_silence_mode", false);
            if (silenceMode) {
                startHour = preferences.getInt("silence_time_start_hour", 22);
                startMinute = preferences.getInt("silence_time_start_minute", 0);
                endHour = preferences.getInt("silence_time_end_hour", 6);
                endMinute = preferences.getInt("silence_time_end_minute", 0);
            }
            JPushInterface.setSilenceTime(this, startHour, startMinute, endHour, endMinute);
        }
    }

    /**
     * Only the WARD type code is sent; SplashVersionCallback receives this activity.
     */
    private void checkVersion() {
        new PubWsService().getAppUrl(WardType.WARD.getCode(), new SplashVersionCallback(this));
    }

    /**
     * finish removes the splash screen, so going back from the login screen does not return to it.
     */
    final void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * auto_login defaults to false and is set to false by SettingsActivity.finishLogout. When it
     * is on, the stored username and password are sent exactly as read, which is null if never
     * saved.
     */
    final void autoLogin() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean autoLogin = sharedPreferences.getBoolean("auto_login", false);
        if (!autoLogin) {
            startLogin();
        } else {
            //显示自动登录进度
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("正在自动登录");
            progressDialogFragment.setCancelListener(new SplashCancelListener(this));
            progressDialogFragment.showDialog(getSupportFragmentManager());

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String oldUsername = preferences.getString("username", null);
            String oldPassword = preferences.getString("password", null);

            LoginRequest request = new LoginRequest();
            request.setUsername(oldUsername);
            request.setPassword(oldPassword);
            request.setType(PlatformLevel.Ward.getCode());

            // AutoLoginCallback receives both this activity and the request that was sent.
            autoLoginCallback = new AutoLoginCallback(this, request);
            new AuthService().login(request, autoLoginCallback);
        }
    }

    /**
     * Returns false because this screen runs before any login exists.
     */
    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        checkVersion();
    }
}
