/*
 * Common reply envelope: Gson fills the code and message fields, which every subclass inherits
 * alongside its own payload fields.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Example: message "fail" with code 3 gives "fail[3]"; a null message gives "null[3]".
     */
    public String getMessageWithCode() {
        return message + "[" + code + "]";
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only a code of 0 counts as success; a reply with no "code" key also leaves the int at 0.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
