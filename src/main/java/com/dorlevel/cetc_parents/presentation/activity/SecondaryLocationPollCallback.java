/*
 * Applies a location, delivered on the main thread by SecondaryLocationPollTask, to the marker of
 * the activity held by the task's owning LocationQueryCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.model.Location;

import rx.functions.Action1;

/**
 * 定位回调
 *
 */
class SecondaryLocationPollCallback implements Action1<Location> {

    final SecondaryLocationPollTask task;

    SecondaryLocationPollCallback(SecondaryLocationPollTask task){
        this.task = task;
    }

    @Override
    public void call(Location location) {
        task.owner.activity.updateLocationMarker(location);
    }
}
