/*
 * Supplies the welcome pager with one page per entry in iconIds. Each page is a new
 * WelcomeActivity.ItemFragment whose arguments carry that entry's drawable id under the key "id".
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorlevel.cetc_parents.R;

class WelcomePagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count, so adding an entry adds a page; all four entries name
     * the same drawable.
     */
    private final int[] iconIds = new int[]{
            R.drawable.login_bg,
            R.drawable.login_bg,
            R.drawable.login_bg,
            R.drawable.login_bg
    };

    public WelcomePagerAdapter(WelcomeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new WelcomeActivity.ItemFragment();
        Bundle args = new Bundle();
        args.putInt("id", iconIds[position]);
        fragment.setArguments(args);
        return fragment;
    }

    final WelcomeActivity activity;
}
