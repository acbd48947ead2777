/*
 * Shows the about screen; the layout passes through BaseActivity.setContentView, which binds any
 * toolbar views and sets the title.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;

import com.dorlevel.cetc_parents.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
