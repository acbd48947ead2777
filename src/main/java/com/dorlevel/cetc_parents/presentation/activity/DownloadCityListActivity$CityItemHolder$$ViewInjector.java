/*
 * Looks up a city row's name and size TextViews by id in the given source and stores them in the
 * holder's fields. reset sets both fields back to null.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class DownloadCityListActivity$CityItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.DownloadCityListActivity.CityItemHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.city_name, "field 'textView_cityName'");
    target.textView_cityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.data_size, "field 'textView_mapDataSize'");
    target.textView_mapDataSize = (TextView) view;
  }

  /**
   * Clears only the holder's own fields; no base bindings are involved.
   */
  public static void reset(DownloadCityListActivity.CityItemHolder target) {
    target.textView_cityName = null;
    target.textView_mapDataSize = null;
  }
}
