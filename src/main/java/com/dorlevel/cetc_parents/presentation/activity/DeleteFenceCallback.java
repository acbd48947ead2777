package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Removes one fence from the list after the server confirms the delete.
 */
class DeleteFenceCallback extends BaseCallback<BaseResponse> {
    final SafetyActivity activity;
    /**
     * This is the Fence that was bound to the row. Lookup and removal below match it by equals,
     * so an equal copy from a reload is found too.
     */
    final Fence fence;

    DeleteFenceCallback(SafetyActivity activity, ProgressDialogFragment progressDialog, Fence fence) {
        super(progressDialog);
        this.activity = activity;
        this.fence = fence;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        if (response != null) {
            if (response.isSuccess()) {
                // Find the adapter position of the deleted fence before removing it
                int position = 0;
                int size = activity.fences.size();
                for (int ix = 0; ix < size; ix++){
                    // Compared by equals, like remove below; if nothing matches, no row is removed.
                    if (activity.fences.get(ix).equals(fence)) {
                        position = ix;
                        break;
                    }
                }
                if (activity.fences.remove(fence)) {
                    // The rows below are rebound too: their item clicks keep their bound positions.
                    activity.recyclerView_safetyList.getAdapter().notifyItemRemoved(position);
                    activity.recyclerView_safetyList.getAdapter().notifyItemRangeChanged(position, size - 1 - position);
                }
                ToastUtil.makeToast(activity, "安全岛已删除").show();
            } else {
                // The server's own message is shown when it rejects the delete. A null response
                // does nothing.
                NoticeDialog.newInstance(response.getMessage()).showIn(activity.fragmentManager);
            }
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
