/*
 * Binds BaseActivity's optional toolbar, title and back views and clears them again on reset. Each
 * lookup may return null, so click listeners go only on views the layout actually has.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.BaseActivity target, Object source) {
    View view;
    // The back arrow gets a GoBackClickListener and the title a TitleClickListener, each holding
    // the activity.
    view = finder.findOptionalView(source, R.id.toolbar_back);
    target.imageView_back = (ImageView) view;
    if (view != null) {
      view.setOnClickListener(new GoBackClickListener(target));
    }
    view = finder.findOptionalView(source, R.id.toolbar_title);
    target.textView_title = (TextView) view;
    if (view != null) {
      view.setOnClickListener(new TitleClickListener(target));
    }
    target.toolbar = (Toolbar) finder.findOptionalView(source, R.id.toolbar);
  }

  /**
   * Nulls the three fields so they stop pointing at the destroyed layout.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.activity.BaseActivity target) {
    target.imageView_back = null;
    target.textView_title = null;
    target.toolbar = null;
  }
}
