/*
 * Loads the feedback types into the feedback activity. On a successful reply it sets the selected
 * type, builds a FeedbackTypeAdapter over the returned list and attaches it to the type
 * RecyclerView. Failed and network-error replies leave the activity unchanged.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.MetaDataListResponse;
import com.dorlevel.cetc_parents.presentation.adapter.FeedbackTypeAdapter;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class FeedbackTypeCallback extends BaseCallback<MetaDataListResponse> {
    FeedbackTypeCallback(FeedbackActivity activity, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MetaDataListResponse result, Response response) {
        // A null result is ignored, with no message shown.
        if (result != null) {
            if (result.isSuccess()) {
                // The first type, if any, is preselected, so a type is set before the user picks one.
                activity.selectedFeedbackType = result.getResult().isEmpty() ? null : result.getResult().get(0);
                // The adapter receives the same list object held by the response.
                activity.typeAdapter = new FeedbackTypeAdapter(activity, result.getResult());
                activity.recyclerView_feedbackType.setAdapter(activity.typeAdapter);
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
    }

    final FeedbackActivity activity;
}
