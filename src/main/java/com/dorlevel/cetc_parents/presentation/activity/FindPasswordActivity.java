package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.fragment.FindPasswordStep1Fragment;

public class FindPasswordActivity extends BaseActivity {
    /**
     * True once a later step sits above the first one on the back stack.
     */
    private boolean hasPreviousFragment() {
        return fragmentManager.getBackStackEntryCount() > 1;
    }

    @Override
    void goBack() {
        if (hasPreviousFragment())
            onBackPressed();
        else
            finish();
    }

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Step 1 is itself added to the back stack, so the count is 1 there, and goBack finishes
        // instead of popping to an empty container. A recreated activity gets its steps back from
        // the saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.frame_container, new FindPasswordStep1Fragment()).addToBackStack(null).commit();
        }
    }
}
