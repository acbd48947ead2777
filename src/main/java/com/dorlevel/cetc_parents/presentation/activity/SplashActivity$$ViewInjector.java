/*
 * Binds SplashActivity once the base bindings are done by storing the required view with id ad in
 * adView. reset undoes the base bindings and nulls adView.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class SplashActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.SplashActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ad, "field 'adView'");
    target.adView = (View) view;
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.SplashActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    target.adView = null;
  }
}
