/*
 * Timer job that on each tick asks the location service for the current ward's positions. It
 * stores the first position as the activity's lastLocation and hands it to the main thread for the
 * marker update. The blocking request runs on the Timer's own thread, so only the marker work is
 * moved across.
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
 * 定位TIMER任务
 * */
class LocationPollTask extends TimerTask {
    //拥有者
    final LocationQueryCallback owner;

    LocationPollTask(LocationQueryCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        //界面暂停时不查询
        if(owner.activity.isPaused()){
            // While the activity is paused the tick returns at once and sends no request.
            return;
        }
        //创建位置查询请求
        LocationRequest request = new LocationRequest();
        request.setAuthKey(owner.activity.app.getUserToken());
        request.setWardIds(owner.activity.currentWard.getId());
        //执行查询请求
        LocationListResponse response = null;
        // Any exception from the request leaves response null, so a failed tick changes nothing.
        try{
            response = new LocationService().queryLocationByWardIds(request);
        }catch (Exception ignored){
        }
        //查询结果
        if(response != null && response.isSuccess()){
            List<Location> locs = response.getResult();
            if(CollectionUtils.isNotEmpty(locs)){
                // The request names one ward id and only the first returned location is kept;
                // lastLocation is written here on the timer thread.
                owner.activity.lastLocation = locs.get(0);
                //在主线程显示位置
                Observable.just(owner.activity.lastLocation)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LocationPollCallback(this));
            }
        }
    }
}
