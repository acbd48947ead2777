/*
 * Loads the image verification code for the first registration step: a successful reply with a
 * non-empty result is treated as an image address and displayed in the fragment's code image view
 * through Universal Image Loader.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.text.TextUtils;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ResultTextResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.RetrofitError;
import retrofit.client.Response;

class ImageCodeCallback extends BaseCallback<ResultTextResponse> {

    final RegisterStep1Fragment fragment;

    ImageCodeCallback(RegisterStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResultTextResponse response, Response response2) {
        // A null reply, a refusal or an empty result all leave the current image unchanged.
        if(response == null || !response.isSuccess() || TextUtils.isEmpty(response.getResult())){
            fragment.doNothing();
        }else{
            ImageLoader.getInstance().displayImage(response.getResult(), fragment.imgCode);
        }
    }

    @Override
    public void onFailure(RetrofitError error) {

    }
}
