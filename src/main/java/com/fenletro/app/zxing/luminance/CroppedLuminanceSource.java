/*
 * Presents a rectangle of a larger frame to ZXing as a luminance source, reading one byte per
 * pixel from the start of the data. The crop is not copied up front; each read uses the offset
 * (top + row) * dataWidth + left. renderCroppedBitmap turns the same rectangle into an opaque grey
 * ARGB bitmap.
 */
package com.fenletro.app.zxing.luminance;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public CroppedLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // Checks the crop's right and bottom edges against the frame; e.g. with dataWidth 640 and
        // left 100, width 540 fits exactly and 541 is rejected.
        if (left + width <= dataWidth && top + height <= dataHeight) {
            this.yuvData = yuvData;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
        } else {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
    }

    @Override
    public byte[] getMatrix() {
        int width = this.getWidth();
        int height = this.getHeight();
        byte[] matrix;
        if(width == this.dataWidth && height == this.dataHeight) {
            // A crop of the whole frame returns the backing array itself rather than a copy, so
            // the caller shares it.
            matrix = this.yuvData;
        } else {
            int area = width * height;
            matrix = new byte[area];
            int inputOffset = this.top * this.dataWidth + this.left;
            if(width == this.dataWidth) {
                // When the crop spans full rows, those rows are contiguous, so a single copy of
                // width * height bytes is enough.
                System.arraycopy(this.yuvData, inputOffset, matrix, 0, area);
            } else {
                byte[] yuv = this.yuvData;

                for(int y = 0; y < height; ++y) {
                    // Otherwise rows are copied one at a time, with the source offset advancing by
                    // dataWidth; e.g. with left 10, top 2 and dataWidth 100, the copies start at
                    // 210, then 310, and so on.
                    System.arraycopy(yuv, inputOffset, matrix, y * width, width);
                    inputOffset += this.dataWidth;
                }
            }
        }

        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if(y >= 0 && y < this.getHeight()) {
            int width = this.getWidth();
            // Reuses the caller's buffer when it holds at least width bytes, otherwise allocates a
            // new one.
            if(row == null || row.length < width) {
                row = new byte[width];
            }

            int offset = (this.top + y) * this.dataWidth + this.left;
            System.arraycopy(this.yuvData, offset, row, 0, width);
            return row;
        } else {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
    }

    public Bitmap renderCroppedBitmap() {
        int width = this.getWidth();
        int height = this.getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = this.yuvData;
        int inputOffset = this.top * this.dataWidth + this.left;

        for(int y = 0; y < height; ++y) {
            int outputOffset = y * width;

            for(int x = 0; x < width; ++x) {
                // The mask turns the signed byte into 0 to 255; e.g. byte -1 becomes 255.
                int grey = yuv[inputOffset + x] & 255;
                // Multiplying by 65793 (0x010101) copies grey into the red, green and blue bytes,
                // and the OR sets alpha to 255; e.g. grey 128 gives 0xFF808080.
                pixels[outputOffset + x] = -16777216 | grey * 65793;
            }

            inputOffset += this.dataWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
