/*
 * Binds the guide pager field after the base activity's bindings and nulls it on reset; a layout
 * without the pager id makes inject throw.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class UserGuideActivity$$ViewInjector {
  public static void inject(Finder finder, com.dorlevel.cetc_parents.presentation.activity.UserGuideActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    target.viewPager_userGuide = (ViewPager) finder.findRequiredView(source, R.id.viewpager_user_guide, "field 'viewPager_userGuide'");
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.UserGuideActivity target) {
    // Base reset runs first, then this screen's single field is cleared.
    BaseActivity$$ViewInjector.reset(target);
    target.viewPager_userGuide = null;
  }
}
