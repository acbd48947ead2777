/*
 * Binds SafetyActivity's views once the base activity's bindings are done. It stores the safety
 * list RecyclerView in recyclerView_safetyList and makes a debounced click on a second view call
 * addFence. reset undoes the base bindings and clears the list field.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorlevel.cetc_parents.R;

public class SafetyActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.SafetyActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.safety_activity_recycler_view, "field 'recyclerView_safetyList'");
    target.recyclerView_safetyList = (RecyclerView) view;
    // This view is looked up by a raw id number, not an R constant. As with the list, a missing
    // view fails here at bind time, because findRequiredView is used.
    view = finder.findRequiredView(source, 2131558532, "method 'addFence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.addFence();
        }
      });
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.SafetyActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    target.recyclerView_safetyList = null;
  }
}
