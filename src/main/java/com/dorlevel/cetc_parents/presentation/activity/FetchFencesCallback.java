/*
 * Loads the safety screen's fences from the server into the activity's shared list and refreshes
 * the adapter. A network failure shows a notice. A reply that is null or marks failure leaves the
 * list as it was.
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

class FetchFencesCallback extends BaseCallback<FenceListResponse> {
    final SafetyActivity activity;

    FetchFencesCallback(SafetyActivity activity, ProgressDialogFragment progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FenceListResponse response, Response response2) {
        // Both conditions are needed; a reply whose isSuccess is false falls through with no
        // dialog.
        if (response != null && response.isSuccess()) {
            List<Fence> fences = response.getResult();
            // The list is replaced by what the server sends. On an empty or null result, the old
            // entries are cleared and the user is asked to add one.
            if (fences != null && !fences.isEmpty()) {
                activity.fences.clear();
                activity.fences.addAll(fences);
                // notifyDataSetChanged rebinds every row, which also refreshes the positions
                // captured by the item click listeners.
                activity.recyclerView_safetyList.getAdapter().notifyDataSetChanged();
            } else {
                activity.fences.clear();
                activity.recyclerView_safetyList.getAdapter().notifyDataSetChanged();
                NoticeDialog.newInstance("没有安全岛信息, 请添加").showIn(activity.fragmentManager);
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        // Only the notice is shown; the current list is kept.
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
