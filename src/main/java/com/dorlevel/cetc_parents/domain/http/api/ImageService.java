/*
 * Uploads raw image bytes to the image module and reports the server's image URL response through
 * the callback.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;

import retrofit.mime.TypedByteArray;

public class ImageService {
    private final ImageApi api = RestClient.create(ImageApi.class, "image");

    public void uploadImage(byte[] bytes, BaseCallback<ImageUrlResponse> callback) {
        // The content type sent is always image/png.
        api.uploadImage(new TypedByteArray("image/png", bytes), callback);
    }
}
