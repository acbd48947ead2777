/*
 * Shows a paged user guide: once the layout is set, the pager gets an adapter built on the support
 * fragment manager.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

public class UserGuideActivity extends BaseActivity {
	
	@InjectView(R.id.viewpager_user_guide) ViewPager viewPager_userGuide;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
		viewPager_userGuide.setAdapter(new UserGuidePagerAdapter(getSupportFragmentManager()));
	}

}//end Activity
