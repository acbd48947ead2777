/*
 * Runs when the user confirms the offline-map download dialog. It resets the activity's progress
 * and download markers, then asks offlineManager to download a whole province or a single city for
 * the tapped row. It marks that row as downloading only when the manager reports that the download
 * started.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.util.Log;

import com.amap.api.maps.AMapException;

import dialog.callback.ConfirmCallback;

class OfflineDownloadAction implements ConfirmCallback {
    final OfflineChildClickListener adapterListener;
    final int groupIndex;
    final int childIndex;

    OfflineDownloadAction(OfflineChildClickListener adapterListener, int groupIndex, int childIndex){
        this.adapterListener = adapterListener;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onConfirm() {
        try {
            adapterListener.activity.downloadProgress = 0;
            // The markers and the started flag are cleared first, so a failed or refused start
            // leaves no row shown as downloading.
            adapterListener.activity.downloadingProvince = -1;
            adapterListener.activity.downloadingCity = -1;
            adapterListener.activity.downloadStarted = false;
            // Groups 0 to 2 are treated as municipalities and are downloaded by province name,
            // using the tapped child's city name.
            if (groupIndex == 0 || groupIndex == 1
                    || groupIndex == 2) {//直辖市
                adapterListener.activity.downloadStarted = adapterListener.activity.offlineManager.downloadByProvinceName(adapterListener.activity.cities.get(groupIndex).get(childIndex).getCity());
            } else {//省份
                // For other groups, child 0 stands for the whole province and later children for
                // single cities; a negative index starts nothing.
                if (childIndex == 0) {
                    String provinceName = adapterListener.activity.provinces.get(groupIndex).getProvinceName();
                    adapterListener.activity.downloadStarted = adapterListener.activity.offlineManager.downloadByProvinceName(provinceName);
                } else if (childIndex > 0) {
                    String cityName = adapterListener.activity.cities.get(groupIndex).get(childIndex).getCity();
                    adapterListener.activity.downloadStarted = adapterListener.activity.offlineManager.downloadByCityName(cityName);
                }
            }
        } catch (AMapException e) {//下载异常
            // On AMapException the assignment never happens, so downloadStarted stays false from
            // the reset above.
            e.printStackTrace();
            Log.e("离线地图下载","离线地图下载抛出异常" + e.getErrorMessage());
        }
        // Example: confirming group 5, child 2 with a successful start sets the markers to 5 and
        // 2, and the adapter then shows the progress on that row.
        if (adapterListener.activity.downloadStarted) {
            adapterListener.activity.downloadingProvince = groupIndex;
            adapterListener.activity.downloadingCity = childIndex;
        }
    }
}
