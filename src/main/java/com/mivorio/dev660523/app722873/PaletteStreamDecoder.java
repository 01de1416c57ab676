package com.mivorio.dev660523.app722873;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Reads either a stored palette behind a zero marker byte, or image data from which a palette is
 * generated with eight added targets.
 */
public class PaletteStreamDecoder implements com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> {

    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder,
            com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    /**
     * A stream that cannot be marked is wrapped in a BufferedInputStream, so its first byte can be
     * peeked and put back.
     */
    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(InputStream source, int width, int height) throws IOException {
        InputStream bis = source;
        if (!bis.markSupported()) {
            bis = new BufferedInputStream(bis);
        }
        // A leading zero byte marks a stored palette; anything else is image data.
        boolean storedPalette;
        if (bis.markSupported()) {
            bis.mark(1);
            storedPalette = bis.read() == 0;
            // The reset returns the peeked byte, so the real read below sees it again.
            bis.reset();
        } else {
            throw new IllegalArgumentException("Cannot peek");
        }

        if (storedPalette) {
            // Consumes the marker, so the palette decoder gets only what follows it.
            storedPalette = bis.read() == 0;
            if (storedPalette) {
                return this.paletteDecoder.a(bis, width, height);
            } else {
                throw new IOException("Cannot read palette magic.");
            }
        }
        // A non-zero first byte sends the whole stream, byte included, to the bitmap decoder.
        com.bumptech.glide.load.b.l<Bitmap> bitmapResource = this.bitmapDecoder.a(bis, width, height);
        try {
            android.support.v7.d.b palette = new android.support.v7.d.b.a(bitmapResource.a()).a()
                    .a(PaletteTargets.PRIMARY).a(PaletteTargets.SECONDARY).a(PaletteTargets.TERTIARY)
                    .a(PaletteTargets.QUATERNARY).a(PaletteTargets.QUINARY).a(PaletteTargets.SENARY)
                    .a(PaletteTargets.SEPTENARY).a(PaletteTargets.OCTONARY).b();
            // An empty swatch list triggers one rebuild with the same targets. The rebuilt result
            // is used even if it is also empty.
            if (Collections.unmodifiableList(palette.a).isEmpty()) {
                // Retry without the builder's filters.
                android.support.v7.d.b.a builder = new android.support.v7.d.b.a(bitmapResource.a()).a()
                        .a(PaletteTargets.PRIMARY).a(PaletteTargets.SECONDARY).a(PaletteTargets.TERTIARY)
                        .a(PaletteTargets.QUATERNARY).a(PaletteTargets.QUINARY).a(PaletteTargets.SENARY)
                        .a(PaletteTargets.SEPTENARY).a(PaletteTargets.OCTONARY);
                builder.a.clear();
                palette = builder.b();
            }

            com.bumptech.glide.load.b.l<android.support.v7.d.b> resource = new c_2<>(palette);
            return resource;
        } finally {
            // The bitmap resource is released even when palette generation throws.
            bitmapResource.c();
        }
    }

    @Override
    public com.bumptech.glide.load.b.l<android.support.v7.d.b> a(InputStream source, int width, int height) throws IOException {
        return decodePalette(source, width, height);
    }

    @Override
    public String a() {
        // The id is the class's simple name, so renaming the class changes it.
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
