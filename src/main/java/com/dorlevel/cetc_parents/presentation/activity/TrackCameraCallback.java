/*
 * After a map camera animation finishes, shows the info window of the track activity's selected
 * marker, if one exists; a cancelled animation shows nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.amap.api.maps.AMap;

class TrackCameraCallback implements AMap.CancelableCallback {
    TrackCameraCallback(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        if (activity.selectedMarker != null) {
            activity.selectedMarker.showInfoWindow();
        }
    }

    final TrackActivity activity;
}
