package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.fragment.RegisterStep1Fragment;

public class RegisterActivity extends BaseActivity {

    /**
     * Above 1 because step 1 is itself on the back stack. Popping it would leave the container
     * empty.
     */
    private boolean hasBackStack() {
        return fragmentManager.getBackStackEntryCount() > 1;
    }

    @Override
    protected boolean needsLogin() {
        // Registration must be reachable without a login.
        return false;
    }

    @Override
    void goBack() {
        if (hasBackStack()) {
            onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Step 1 goes on the back stack, which is why hasBackStack counts above one. A recreated
        // activity gets its steps back from the saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.frame_container, new RegisterStep1Fragment())
                    .addToBackStack(null).commit();
        }
    }
}
