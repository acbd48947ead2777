/*
 * Fetches the app URL and metadata by a type string and sends user feedback, all asynchronously.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.request.FeedbackRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.MetaDataListResponse;
import com.dorlevel.cetc_parents.domain.http.response.VersionResponse;

public class PubWsService {
    private final PubWsApi api = RestClient.create(PubWsApi.class, "pubws");

    public void getAppUrl(String type, BaseCallback<VersionResponse> callback) {
        api.getAppUrl(type, callback);
    }

    public void queryMetaData(String type, BaseCallback<MetaDataListResponse> callback) {
        api.queryMetaDataAsync(type, callback);
    }

    public void feedback(FeedbackRequest request, BaseCallback<BaseResponse> callback) {
        // Only feedback carries the user's auth key; the other two calls send just a type.
        api.feedbackAsync(request.getAuthKey(), request.getType(), request.getContent(), callback);
    }
}
