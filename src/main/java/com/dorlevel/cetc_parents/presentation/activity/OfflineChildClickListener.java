/*
 * Decides what a tap on a city row of the offline map list does. The tap is ignored while a
 * download is marked or when the province or city is installed. Otherwise a confirm dialog is
 * shown, and its OfflineDownloadAction starts the download for that row.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorlevel.cetc_parents.presentation.fragment.DownloadMapInfoDialog;

/**
 * 离线地图下载列表点击监听
 * */
class OfflineChildClickListener implements ExpandableListView.OnChildClickListener {
    //外部类
    final OfflineMapActivity activity;

    OfflineChildClickListener(OfflineMapActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view,
                                final int groupIndex, final int childIndex, long id) {
        //正在下载时点击无响应
        if ( activity.downloadingProvince != -1
                &&  activity.downloadingCity != -1) {
            // Returning true consumes the tap; OfflineDownloadAction sets both markers only after
            // a download has started.
            return true;
        }
        //已安装省份和城市点击无响应
        if ( activity.provinces.get(groupIndex).getState() == 4
                || activity.cities.get(groupIndex).get(childIndex).getState() == 4) {
            // State 4 is the value the adapter shows as installed; provinces and cities share the
            // same group index.
            return true;
        }
        //显示下载提示框
        final DownloadMapInfoDialog downloadDialog = new DownloadMapInfoDialog(new OfflineDownloadAction(this, groupIndex, childIndex));
        downloadDialog.show(activity.getSupportFragmentManager(),null);
        return false;
    }
}
