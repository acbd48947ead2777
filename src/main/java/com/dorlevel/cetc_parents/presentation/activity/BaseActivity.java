/*
 * Common parent of the app's activities. onCreate caches the support FragmentManager, the default
 * SharedPreferences and the GuardApplication, and opens LoginActivity in a fresh task when no user
 * is held. Both setContentView overloads bind the optional toolbar views with ButterKnife, copy
 * the activity title into toolbar_title and install the toolbar as the action bar, and onDestroy
 * unbinds them. Subclasses must call super.onCreate before they use fragmentManager, preferences
 * or app.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;

public class BaseActivity extends ActionBarActivity {

    protected FragmentManager fragmentManager;

    protected SharedPreferences preferences;

    protected GuardApplication app;

    boolean isPaused;

    @InjectView(R.id.toolbar)
    @Optional
    Toolbar toolbar;

    @InjectView(R.id.toolbar_title)
    @Optional
    TextView textView_title;


    @InjectView(R.id.toolbar_back)
    @Optional
    ImageView imageView_back;

    private void updateTitle() {
        if (textView_title != null) textView_title.setText(getTitle());
    }

    private void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The title is shown in toolbar_title only.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * True when the application object is missing or holds no user; subclasses can override it to
     * change when the login redirect happens.
     */
    protected boolean needsLogin() {
        return app == null || !app.hasUser();
    }

    boolean isPaused() {
        return isPaused;
    }

    /**
     * Default toolbar-back action; subclasses may override it.
     */
    @OnClick(R.id.toolbar_back)
    @Optional
    void goBack() {
        finish();
    }

    /**
     * Empty hook for taps on the title.
     */
    @OnClick(R.id.toolbar_title)
    @Optional
    void onTitleClicked() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        app = GuardApplication.from(this);
        if (needsLogin()) {
            // NEW_TASK with CLEAR_TASK finishes the activities already in the task and makes the
            // login screen the new root. This onCreate still returns normally afterwards.
            startActivity(new Intent(this, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        // isPaused is set after JPush is told, and it is cleared again in onResume.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        isPaused = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection must follow super.setContentView because the views are looked up in the layout
        // just set, and setupToolbar then relies on the injected toolbar.
        ButterKnife.inject(this);
        updateTitle();
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
        updateTitle();
        setupToolbar();
    }

}
