/*
 * Shows the activity_bind_number2 layout for a Ward passed in the launch intent, along with a
 * key_register flag that changes what back does. When the flag is set, back opens MainActivity as
 * the root of a fresh task instead of returning to the previous screen.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;

public class NumberBindActivity2 extends BaseActivity {

    /**
     * Same as the three-argument start with registerMode false, so back behaves normally.
     */
    public static void start(Context context, Ward ward) {
        start(context, ward, false);
    }

    public static void start(Context context, Ward ward, boolean registerMode) {
        context.startActivity(new Intent(context, NumberBindActivity2.class).putExtra("ward",
                ward).putExtra("key_register", registerMode));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("key_register", false)) {
            startActivity(new Intent(this, MainActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_number2);
    }

}
