/*
 * Shows a fixed layout with no logic of its own. Because needsLogin returns false, the page opens
 * even when no user is stored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;

import com.dorlevel.cetc_parents.R;

/**
 * Static page with the user agreement; reached from registration and password reset, before
 * login.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }
}
