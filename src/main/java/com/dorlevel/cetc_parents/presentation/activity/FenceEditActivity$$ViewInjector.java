/*
 * Binds FenceEditActivity's views and click handlers. inject first runs the BaseActivity binding,
 * then looks up the map view and three clickable views by id. Each clickable view gets a listener
 * that holds the target. reset undoes the base binding and clears only the map view reference.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.dorlevel.cetc_parents.R;

public class FenceEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.FenceEditActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    // The quoted text names the field or method this id is bound to, so a failed required lookup
    // can say which binding it was.
    target.mapView = (MapView) finder.findRequiredView(source, R.id.track_activity_map_view, "field 'mapView'");
    finder.findRequiredView(source, R.id.toolbar_confirm, "method 'confirm'").setOnClickListener(
      new ConfirmClickListener(target));
    finder.findRequiredView(source, R.id.circle_fence, "method 'selectCircle'").setOnClickListener(
      new SelectCircleClickListener(target));
    finder.findRequiredView(source, R.id.rect_fence, "method 'selectRect'").setOnClickListener(
      new SelectRectClickListener(target));
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.FenceEditActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mapView = null;
  }
}
