/*
 * Supplies the fragments for a two-page pager, giving UserGuideFragment1 at position 0 and
 * UserGuideFragment2 at every other position.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorlevel.cetc_parents.presentation.fragment.UserGuideFragment1;
import com.dorlevel.cetc_parents.presentation.fragment.UserGuideFragment2;

/**
 * The two pages of the user guide.
 */
class UserGuidePagerAdapter extends FragmentPagerAdapter {

    UserGuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call, and any position other than 0, even one past
        // getCount, yields UserGuideFragment2.
        return position == 0 ? new UserGuideFragment1() : new UserGuideFragment2();
    }
}
