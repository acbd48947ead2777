/*
 * Connects MainActivity's view fields and click handlers to the views found in a given source.
 * inject first runs BaseActivity's binder so the inherited fields are filled, then looks up each
 * view by resource id through the Finder. For fields it casts the view and stores it in the
 * target. For handlers it attaches a DebouncingOnClickListener that calls the matching target
 * method. reset clears the same fields, parent part first.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.amap.api.maps.MapView;
import com.dorlevel.cetc_parents.R;

public class MainActivity$$ViewInjector {

    /**
     * Each lookup uses findRequiredView, whose description string names the field and method being
     * bound so a missing id can be reported clearly. Later assignments reuse the one local view
     * variable.
     */
    public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.MainActivity target, Object source) {
        // The parent binder runs before any MainActivity lookups, so base-class fields are already
        // set when the activity's own fields are filled.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.drawer, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout)view;
        view = finder.findRequiredView(source, R.id.main_activity_map_view, "field 'mapView'");
        target.mapView = (MapView)view;
        // This id is bound twice: the view goes into textView_ward, and clicks call showWardList.
        view = finder.findRequiredView(source, R.id.ward, "field 'textView_ward' and method 'showWardList'");
        target.textView_ward = (TextView)view;
        // The debouncing listener ignores a click that follows another one too quickly, so a quick
        // double tap calls showWardList only once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.showWardList();
                }
            });
        view = finder.findRequiredView(source, R.id.showFence, "field 'showFenceText' and method 'showFence'");
        target.showFenceText = (TextView)view;
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.showFence();
                }
            });
        // Only a click handler is bound here; the map-type view is not kept in any field.
        view = finder.findRequiredView(source, R.id.map_type, "method 'setLayer'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.setLayer();
                }
            });
        view = finder.findRequiredView(source, R.id.search_my_position, "method 'searchMyPosition'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.searchMyPosition();
                }
            });
        view = finder.findRequiredView(source, R.id.nav_bar_location, "method 'queryWardLocation'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.queryWardLocation();
                }
            });
        view = finder.findRequiredView(source, R.id.nav_bar_call, "method 'call'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.call();
                }
            });
        view = finder.findRequiredView(source, R.id.nav_bar_safety, "method 'updateSafety'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.updateSafety();
                }
            });
        view = finder.findRequiredView(source, R.id.nav_bar_history, "method 'queryLocationHistory'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                     android.view.View p0
                ) {
                    target.queryLocationHistory();
                }
            });
    }

    /**
     * Only the four view fields are set to null. The click listeners stay attached to the views,
     * and each listener still holds the target.
     */
    public static void reset(com.dorlevel.cetc_parents.presentation.activity.MainActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.drawerLayout = null;
        target.mapView = null;
        target.textView_ward = null;
        target.showFenceText = null;
    }
}
