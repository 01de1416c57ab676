/*
 * Decodes a bitmap from a stream in two passes: first only its bounds, then the pixels. The second
 * pass uses a power-of-two sample size chosen so that neither side exceeds 1024 pixels, or the
 * smaller limits held in maxWidth and maxHeight.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

    /**
     * Optional caps set from outside; zero or a negative value means no cap beyond 1024.
     */
    static int maxWidth;
    static int maxHeight;

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int widthLimit = maxWidth > 0 ? maxWidth : 1024;
        int heightLimit = maxHeight > 0 ? maxHeight : 1024;

        // Configured limits only ever lower the requested bounds.
        if (1024 > widthLimit) {
            reqWidth = widthLimit;
        }
        int inSampleSize = 1;
        if (1024 > heightLimit) {
            reqHeight = heightLimit;
        }
        // Doubles until both reduced sides fit: a 3000x2000 image against 1024x1024 goes 1, 2, 4
        // and returns 4, giving 750x500.
        while ((height / inSampleSize) > reqHeight
                || (width / inSampleSize) > reqWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampled(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // The bounds pass consumed the stream, so it is rewound before the full decode.
            inputStream.reset();
        } catch (IOException ignored) {
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
