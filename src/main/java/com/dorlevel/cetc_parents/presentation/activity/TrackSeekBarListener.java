/*
 * Moves the track selection as the seek bar's progress changes. The progress is used as an index
 * into the activity's markers and locations lists, so both lists must line up.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.SeekBar;

class TrackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TrackActivity activity;

    TrackSeekBarListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress at or past the markers' size changes nothing.
        if (progress < activity.markers.size()) {
            activity.selectedMarker = activity.markers.get(progress);
            activity.showLocation(activity.locations.get(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
