/*
 * Binds FenceActivity's views and click handlers after the base activity's own bindings, and
 * clears them again. inject must run before the three view fields or the four buttons are used.
 * reset drops only the stored view references.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.amap.api.maps.MapView;
import com.dorlevel.cetc_parents.R;

public class FenceActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, so every view bound here must exist
   * in the layout. Each click listener is given target.
   */
  public static void inject(Finder finder, final FenceActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    target.mapView = (MapView) finder.findRequiredView(source, R.id.track_activity_map_view, "field 'mapView'");
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_confirm, "field 'confirmView' and method 'confirm'");
    target.confirmView = view;
    view.setOnClickListener(
      new FenceConfirmClickListener(target));
    view = finder.findRequiredView(source, R.id.toolbar_edit, "field 'editView' and method 'edit'");
    target.editView = view;
    view.setOnClickListener(
      new FenceEditClickListener(target));
    finder.findRequiredView(source, R.id.circle_fence, "method 'selectCircle'")
      .setOnClickListener(
      new FenceCircleClickListener(target));
    finder.findRequiredView(source, R.id.rect_fence, "method 'selectRect'")
      .setOnClickListener(
      new FenceRectClickListener(target));
  }

  /**
   * The shape buttons have no field, so only the three references are nulled, and their listeners
   * stay on the views.
   */
  public static void reset(FenceActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.mapView = null;
    target.confirmView = null;
    target.editView = null;
  }
}
