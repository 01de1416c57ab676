/*
 * Wraps another Palette encoder and writes a single zero byte before its output.
 * PaletteStreamDecoder reads that byte as the sign that a stored palette follows rather than image
 * data.
 */
package com.mivorio.dev660523.app722873;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> {

    private final com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> encoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> encoder) {
        this.encoder = encoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream os) {
        boolean success = false;

        try {
            // Marker byte that tells the decoder a stored palette follows.
            os.write(0);
            // If writing the marker throws, the wrapped encoder is never called and the result
            // stays false.
            success = this.encoder.encode(resource, os);
        } catch (IOException e) {
        }

        return success;
    }

    @Override
    public String getId() {
        // The id is the simple class name, the same for every instance whatever encoder is
        // wrapped.
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream os) {
        return this.encodePalette(resource, os);
    }
}
