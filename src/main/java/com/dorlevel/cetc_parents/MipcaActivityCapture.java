/*
 * Opens the camera once the preview surface exists and feeds each preview frame to a ZXing QR
 * reader. It finishes with a result as soon as a frame decodes to text that splits into exactly
 * two parts. The camera's lifetime follows the surface: surfaceCreated opens it and
 * surfaceDestroyed releases it, and the camera field is the only state the two share.
 */
package com.dorlevel.cetc_parents;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorlevel.cetc_parents.presentation.activity.BaseActivity;
import com.fenletro.app.zxing.luminance.CroppedLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans the watch's QR code, whose text is "imei,activation code", from the camera's preview
 * frames and returns them as the extras "imei" and "activeCode".
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null before the surface exists, after it is destroyed, and when opening the camera or
     * attaching the preview failed.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no argument, Camera.open() gives the first back-facing camera, or null on a device
        // without one.
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // Released here so that this activity does not keep holding the camera when the
            // preview cannot be shown.
            camera.release();
            camera = null;
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame arrives for a camera that
            // is about to be released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame's layout depends on the preview size, so the size is read for each frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String[] code;
        try {
            // The crop starts at 0,0 with the full width and height, so the whole frame is
            // searched.
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new CroppedLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height)))).getText().split(",");
        } catch (ReaderException e) {
            return; // no code in this frame: wait for the next one
        }
        // split drops trailing empty strings, so "123,456" returns imei 123 and activeCode 456.
        // Both "123," (one part) and "1,2,3" (three parts) are ignored, and scanning continues
        // with the next frame.
        if (code.length == 2) {
            returnCode(code[0], code[1]);
        }
    }

    private void returnCode(String imei, String activeCode) {
        setResult(RESULT_OK, new Intent().putExtra("imei", imei).putExtra("activeCode", activeCode));
        finish();
    }
}
