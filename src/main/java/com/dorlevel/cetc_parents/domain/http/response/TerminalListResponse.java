/*
 * Reply whose "result" array Gson maps into Terminal objects; the list is a public field without a
 * getter.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlevel.cetc_parents.domain.model.Terminal;

import java.util.List;

public class TerminalListResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    public List<Terminal> result;
}
