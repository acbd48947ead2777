/*
 * Shows the number-binding layout. It is opened through start with a Ward extra and a flag marking
 * a registration flow. When that flag is set, back launches MainActivity in a new task that
 * replaces the whole back stack; otherwise back behaves normally.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;

public class NumberBindActivity extends BaseActivity {
	public static void start(Context context, Ward ward, boolean keyRegister) {
		context.startActivity(new Intent(context, NumberBindActivity.class)
				.putExtra("ward", ward)
				.putExtra("key_register", keyRegister));
	}

	@Override
	public void onBackPressed() {
		// The extra defaults to false, so an intent without it gets normal back handling.
		if (getIntent().getBooleanExtra("key_register", false)) {
			startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_number);
	}
}
