/*
 * Fills the three text fields of MainActivity's InfoViewHolder from an inflated info-window view,
 * using required lookups by id. reset sets them back to null.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class MainActivity$InfoViewHolder$$ViewInjector {

    public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.MainActivity.InfoViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.locate_address, "field 'textView_locateAddress'");
        target.textView_locateAddress = (TextView)view;
        view = finder.findRequiredView(source, R.id.locate_lat_lon, "field 'textView_locateLatLon'");
        target.textView_locateLatLon = (TextView)view;
        view = finder.findRequiredView(source, R.id.locate_time, "field 'textView_locateTime'");
        target.textView_locateTime = (TextView)view;
    }

    /**
     * Only the field references are cleared; the views are not changed.
     */
    public static void reset(com.dorlevel.cetc_parents.presentation.activity.MainActivity.InfoViewHolder target) {
        target.textView_locateAddress = null;
        target.textView_locateLatLon = null;
        target.textView_locateTime = null;
    }
}
