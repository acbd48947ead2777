/*
 * Reply exposing a single value string besides the inherited code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

public class TextResponse extends BaseResponse {
    private String value;

    public String getValue() {
        return value;
    }
}
