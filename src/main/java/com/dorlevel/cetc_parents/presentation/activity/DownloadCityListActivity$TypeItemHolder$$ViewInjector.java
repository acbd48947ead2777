/*
 * Looks up the heading TextView of a type row by id and stores it in the holder. reset nulls that
 * one field.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class DownloadCityListActivity$TypeItemHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.DownloadCityListActivity.TypeItemHolder target, Object source) {
    View view;
    // The row layout must contain data_type, or the lookup fails and reports the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.data_type, "field 'textView_dataType'");
    target.textView_dataType = (TextView) view;
  }

  public static void reset(DownloadCityListActivity.TypeItemHolder target) {
    target.textView_dataType = null;
  }
}
