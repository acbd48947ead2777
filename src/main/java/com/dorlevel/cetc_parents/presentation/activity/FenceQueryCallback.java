/*
 * Turns the fence-list reply into MainActivity's map state. A non-empty list goes to drawFences,
 * and an empty or null list shows a notice that no safety island is bound. A network failure shows
 * a check-network notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 电子围栏查询
 * */
class FenceQueryCallback extends BaseCallback<FenceListResponse> {
    //外部类
    final MainActivity activity;

    FenceQueryCallback(MainActivity activity,ProgressDialogFragment progress){
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FenceListResponse fenceListResponse, Response response) {
        // A null or unsuccessful reply ends here silently, with no notice and no drawing.
        if(fenceListResponse == null || !fenceListResponse.isSuccess()){
            return;
        }
        List<Fence> fences = fenceListResponse.getResult();
        if(fences == null || fences.isEmpty()){
            NoticeDialog.newInstance("没有绑定安全岛").showIn(activity.fragmentManager);
        }else{
            // The whole list is passed on, and drawFences decides what is drawn.
            activity.drawFences(fences);
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
