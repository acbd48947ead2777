/*
 * Handles the reply to the avatar upload: on success it stores the returned image URL on the host
 * AddBabyActivity and replaces the container with the scan-preparation step, while a refused
 * upload or a network failure shows a notice dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

class AvatarUploadCallback extends BaseCallback<ImageUrlResponse> {

    final SetBabyAvatarFragment fragment;

    AvatarUploadCallback(SetBabyAvatarFragment fragment, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final ImageUrlResponse response, Response response2) {
        if(response.isSuccess()){
            ((AddBabyActivity)fragment.getActivity()).avatarUrl = response.getImageUrl();
            // Added to the back stack so Back returns to the avatar step.
            fragment.fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.bind_baby_activity_container, new PrepareScanFragment()).commit();
        }else{
            NoticeDialog.newInstance(response.getMessage()).showIn(fragment.getFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(fragment.getFragmentManager());
    }
}
