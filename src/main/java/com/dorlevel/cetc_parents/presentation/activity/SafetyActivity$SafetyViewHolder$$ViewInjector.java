/*
 * Fills a SafetyViewHolder's icon, name and trash fields from one list-row view. Each lookup is
 * required, so a row layout missing any of the three ids fails while binding rather than later.
 * reset nulls the same three fields.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class SafetyActivity$SafetyViewHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.SafetyActivity.SafetyViewHolder target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.safety_icon, "field 'icon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.safety_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.safety_trash, "field 'trash'");
    target.trash = (ImageView) view;
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.SafetyActivity.SafetyViewHolder target) {

    target.icon = null;
    target.name = null;
    target.trash = null;
  }
}
