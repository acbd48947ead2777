/*
 * Marks group i as collapsed in the activity's groupExpanded array, so that getGroupView draws the
 * right arrow; the array must cover every group index.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.ExpandableListView;

/**
 * 离线地图列表收起监听
 * */
class OfflineGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    //外部类
    final OfflineMapActivity activity;

    OfflineGroupCollapseListener(OfflineMapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int i) {
        activity.groupExpanded[i] = false;
    }
}
