/*
 * Marks group i as expanded in the activity's groupExpanded array, so that getGroupView draws the
 * down arrow; the array must cover every group index.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.ExpandableListView;

/**
 * 离线地图列表展开监听
 * */
class OfflineGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    //外部类
    final OfflineMapActivity activity;

    OfflineGroupExpandListener(OfflineMapActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int i) {
        activity.groupExpanded[i] = true;
    }
}
