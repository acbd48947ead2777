/*
 * Handles the reply to the ward-binding request sent from the scan-preparation step. On success it
 * either opens the number-binding screen for the new ward, when the host activity was reached from
 * registration, or finishes the host with RESULT_OK; in both cases it then shows the server
 * message as a toast. A refused bind or a network failure shows a notice dialog, and a null reply
 * is ignored.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.BindWardRequest;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.NumberBindActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

class PrepareScanCallback extends BaseCallback<TextResponse> {

    final PrepareScanFragment fragment;
    /**
     * The bind request that was sent, kept so its IMEI can be copied into the new ward.
     */
    final BindWardRequest request;

    PrepareScanCallback(PrepareScanFragment fragment, ProgressDialogFragment progressFragment, BindWardRequest request) {
        super(progressFragment);
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onSuccess(TextResponse response, Response response2) {
        if (response != null) {
            if (!response.isSuccess()) {
                NoticeDialog.newInstance(response.getMessage()).showIn(fragment.getFragmentManager());
            } else {
                if(((AddBabyActivity)fragment.getActivity()).fromRegister ){
                    Ward ward = new Ward();
                    // The server's value field is taken as the new ward's id.
                    ward.setId(response.getValue());
                    ward.setImei(request.imei);
                    NumberBindActivity.start(fragment.getActivity(),ward,true);
                }else {
                    fragment.getActivity().setResult(Activity.RESULT_OK);
                    fragment.getActivity().finish();

                }
                ToastUtil.makeToast(fragment.getActivity(), response.getMessage()).show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(fragment.getFragmentManager());
    }
}
