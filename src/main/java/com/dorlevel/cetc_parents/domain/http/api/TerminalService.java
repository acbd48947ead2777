/*
 * Queries the terminals of one ward from the terminal module. It takes the user key and ward id
 * directly instead of a request object, and the result arrives on the callback.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.TerminalListResponse;

public class TerminalService {
    private final TerminalApi api = RestClient.create(TerminalApi.class, "terminal");

    public void queryTerminalByWardId(String ukey, String wardId, BaseCallback<TerminalListResponse> callback) {
        api.queryTerminalByWardId(ukey, wardId, callback);
    }
}
