/*
 * Binds DownloadCityListActivity's views after the base activity's bindings: it looks up the
 * RecyclerView by id and stores it in the field, then attaches a DownloadOfflineClickListener to
 * the toolbar menu item. reset clears the base bindings and the recyclerView field.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class DownloadCityListActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.DownloadCityListActivity target, Object source) {
    // Base bindings run first, so the inherited fields are set before this class's own lookups.
    com.dorlevel.cetc_parents.presentation.activity.BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // Only the listener is attached here; no reference to the menu view is kept, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_menu_city_list, "method 'offlineCityList'");
    view.setOnClickListener(
      new DownloadOfflineClickListener(target)
    );
  }

  public static void reset(DownloadCityListActivity target) {
    com.dorlevel.cetc_parents.presentation.activity.BaseActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
  }
}
