/*
 * Uploads an image as the multipart part named file to /image, and hands an ImageUrlResponse to
 * the callback asynchronously. The MIME type set on the TypedByteArray becomes the content type of
 * that part.
 */
package com.dorlevel.cetc_parents.domain.http.api;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedByteArray;

public interface ImageApi {

    /**
     * 上传图片
     */
    @Multipart
    @POST("/image")
    void uploadImage(@Part("file") TypedByteArray typedByteArray, BaseCallback<ImageUrlResponse> callback);
}
