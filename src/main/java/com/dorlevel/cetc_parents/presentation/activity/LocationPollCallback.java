/*
 * Receives a location on the main thread, where LocationPollTask subscribes it, and moves the
 * marker of the activity held by the task's owning LocationQueryCallback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.model.Location;

import rx.functions.Action1;

/**
 * 定位界面定时刷新回调
 * */
class LocationPollCallback implements Action1<Location> {
    //外部类
    final LocationPollTask task;

    LocationPollCallback(LocationPollTask task){
        this.task = task;
    }

    @Override
    public void call(Location location) {
        task.owner.activity.updateLocationMarker(location);
    }
}
