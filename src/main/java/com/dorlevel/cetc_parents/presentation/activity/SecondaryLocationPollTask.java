/*
 * Timer job that queries the location service for the current ward and keeps the first result as
 * the activity's lastLocation. It posts that result to the main thread, where
 * SecondaryLocationPollCallback updates the marker. The blocking request runs on the Timer thread.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.request.LocationRequest;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;
import com.dorlevel.cetc_parents.domain.model.Location;
import com.dorlevel.cetc_parents.message.CollectionUtils;

import java.util.List;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 定位定时刷新任务
 *
 */
class SecondaryLocationPollTask extends TimerTask {

    final LocationQueryCallback owner;

    SecondaryLocationPollTask(LocationQueryCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if(owner.activity.isPaused()){ //暂停
            // A paused activity skips the whole tick, so no request is made.
            return;
        }

        //查询宝宝定位信息
        LocationRequest request = new LocationRequest();//创建定位请求对象
        request.setAuthKey(owner.activity.app.getUserToken());
        request.setWardIds(owner.activity.currentWard.getId());
        LocationListResponse response = null;
        //执行查询请求
        try{
            // Any exception leaves response null, and the tick then ends without touching
            // lastLocation.
            response = new LocationService().queryLocationByWardIds(request);
        }catch (Exception ignored){
        }
        if(response != null && response.isSuccess()){//请求成功
            List<Location> locs = response.getResult();
            if(CollectionUtils.isNotEmpty(locs)){
                // Only the first location is used; the request names just the single current ward.
                owner.activity.lastLocation = locs.get(0);
                //在主线程显示位置
                Observable.just(owner.activity.lastLocation)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SecondaryLocationPollCallback(this));
            }
        }
    }

}
