/*
 * Reply carrying an "imageUrl" string; Gson also reads an "error" integer besides the inherited
 * code and message.
 */
package com.dorlevel.cetc_parents.domain.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUrlResponse extends BaseResponse {
    @Expose
    @SerializedName("error")
    private int error;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    // This response reports success through "error" instead of "code".
    @Override
    public boolean isSuccess() {
        // A reply with no "error" key leaves the int at 0, so it counts as success whatever code
        // holds.
        return error == 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
