/*
 * Binds the track screen's map, today button, info panel and seek bar to its fields on top of the
 * base activity's bindings, wires the today button's click, and clears those fields again on
 * reset.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;

import com.amap.api.maps.MapView;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.widget.TrackInfoView;

public class TrackActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.TrackActivity target, Object source) {
    // Base bindings go first, so the inherited toolbar fields are set before this screen's own.
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    target.mapView = (MapView) finder.findRequiredView(source, R.id.track_activity_map_view, "field 'mapView'");
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.toolbar_menu_today, "field 'view_menuDay' and method 'backToToday'");
    target.view_menuDay = view;
    // One lookup serves both the field and the click listener, which holds the activity.
    view.setOnClickListener(
      new TrackBackToTodayClickListener(target)
    );
    target.trackInfoView = (TrackInfoView) finder.findRequiredView(source, R.id.track_info, "field 'trackInfoView'");
    target.quickNav = (SeekBar) finder.findRequiredView(source, R.id.quick_nav, "field 'quickNav'");
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.TrackActivity target) {
    // Base reset runs first, then each field this class set is nulled, so the activity no longer
    // holds those views; the click listener stays on its view.
    BaseActivity$$ViewInjector.reset(target);
    target.mapView = null;
    target.view_menuDay = null;
    target.trackInfoView = null;
    target.quickNav = null;
  }
}
