/*
 * Hosts the steps of adding a child as fragments in one container, starting with
 * SetBabyAvatarFragment on the back stack. Both system back and toolbar back go through
 * onBackPressed, which pops a step while more than one is stacked. Otherwise it closes the
 * activity, reopening LoginActivity first when the activity came from registration.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.fragment.SetBabyAvatarFragment;

/**
 * 添加宝贝
 */
public class AddBabyActivity extends BaseActivity {

    /**
     * Public step data; this class itself sets only fromRegister.
     */
    public String activationCode;

    public String sim;

    public String nickname;

    public String avatarUrl;

    public String imei;

    /** 是否从注册界面跳转过来的 */
    public boolean fromRegister;

    /**
     * The first step is itself on the back stack, so a count of 1 means only that step remains,
     * and popping it would leave the container empty.
     */
    private boolean hasPreviousFragment() {
        return fragmentManager.getBackStackEntryCount() > 1;
    }

    @Override
    void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (hasPreviousFragment()) {
            super.onBackPressed();
        } else {
            if (fromRegister) {
                // CLEAR_TOP finishes any activities above an existing LoginActivity in the task.
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromRegister = getIntent().getBooleanExtra("key_register", false);
        setContentView(R.layout.activity_bind_baby);
        // A recreated activity gets its steps back from the saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().addToBackStack(null)
                    .replace(R.id.bind_baby_activity_container
                            , new SetBabyAvatarFragment())
                    .commit();
        }
    }


}
