/*
 * Handles the reply to a query for the ward's bound terminals. When the first terminal has a SIM
 * number, it opens the call dialog with the ward's name and that number. Otherwise it shows a
 * notice that no device info was found, and a network failure shows a check-network notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.text.TextUtils;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.TerminalListResponse;
import com.dorlevel.cetc_parents.domain.model.Terminal;
import com.dorlevel.cetc_parents.message.CollectionUtils;
import com.dorlevel.cetc_parents.presentation.fragment.CallBabyDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 查询宝宝绑定的设备
 * */
class BabyDeviceQueryCallback extends BaseCallback<TerminalListResponse> {
    final MainActivity activity;

    BabyDeviceQueryCallback(MainActivity activity, ProgressDialogFragment progress){
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(TerminalListResponse res, Response response) {
        // A null body shows nothing at all; every other reply that does not reach the call dialog
        // falls through to the notice below.
        if(res != null){
            //弹出呼叫宝宝对话框
            if(res.isSuccess()){
                List<Terminal> ts = res.result;
                if(CollectionUtils.isNotEmpty(ts)){
                    // Only the first terminal is checked: if it has no SIM and a later one does,
                    // the notice is still shown.
                    String cardNumber = ts.get(0).getSim();
                    if(!TextUtils.isEmpty(cardNumber)){
                        CallBabyDialogFragment dialog = CallBabyDialogFragment.newInstance(activity.currentWard.getName(), cardNumber);
                        dialog.show(activity.fragmentManager, null);
                        return;
                    }
                }
            }
            NoticeDialog.newInstance("没有查询到宝宝的设备信息").showIn(activity.fragmentManager);
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
