/*
 * Turns a stream into a Palette resource by one of two paths, chosen from its first byte. A zero
 * byte, as PaletteResourceEncoder writes, sends the rest to the palette decoder. Any other start
 * is decoded as a bitmap, from which a palette is built with the eight PaletteTargets targets; the
 * bitmap is then released.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaletteStreamDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> {

    private final com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder;
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder,
            com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> decodePalette(InputStream source, int width, int height) throws IOException {
        InputStream bis = source;
        // Wrapping provides mark and reset, so the first byte can be read and put back.
        if (!bis.markSupported()) {
            bis = new BufferedInputStream(bis);
        }
        // A leading zero byte marks a stored palette; anything else is image data.
        boolean storedPalette;
        if (bis.markSupported()) {
            // Marking one byte and resetting leaves the stream at its start, so the bitmap decoder
            // still sees the image from its first byte; an empty stream reads -1 and takes the
            // bitmap path.
            bis.mark(1);
            storedPalette = bis.read() == 0;
            bis.reset();
        } else {
            throw new IllegalArgumentException("Cannot peek");
        }

        if (storedPalette) {
            // The peeked marker is read again here to consume it, so the palette decoder starts at
            // the byte after it.
            storedPalette = bis.read() == 0;
            if (storedPalette) {
                return this.paletteDecoder.decode(bis, width, height);
            } else {
                throw new IOException("Cannot read palette magic.");
            }
        }
        com.bumptech.glide.load.engine.Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(bis, width, height);
        try {
            // clearRegion makes the builder sample the whole bitmap rather than a sub-rectangle.
            android.support.v7.graphics.Palette palette = new android.support.v7.graphics.Palette.Builder(bitmapResource.get()).clearRegion()
                    .addTarget(PaletteTargets.PRIMARY).addTarget(PaletteTargets.SECONDARY).addTarget(PaletteTargets.TERTIARY)
                    .addTarget(PaletteTargets.QUATERNARY).addTarget(PaletteTargets.QUINARY).addTarget(PaletteTargets.SENARY)
                    .addTarget(PaletteTargets.SEPTENARY).addTarget(PaletteTargets.OCTONARY).generate();
            if (palette.getSwatches().isEmpty()) {
                // Retry without the builder's filters.
                android.support.v7.graphics.Palette.Builder builder = new android.support.v7.graphics.Palette.Builder(bitmapResource.get()).clearRegion()
                        .addTarget(PaletteTargets.PRIMARY).addTarget(PaletteTargets.SECONDARY).addTarget(PaletteTargets.TERTIARY)
                        .addTarget(PaletteTargets.QUATERNARY).addTarget(PaletteTargets.QUINARY).addTarget(PaletteTargets.SENARY)
                        .addTarget(PaletteTargets.SEPTENARY).addTarget(PaletteTargets.OCTONARY);
                // The default filter drops near-black and near-white colours, so a mostly dark or
                // mostly light image can yield no swatches until it is removed.
                builder.clearFilters();
                palette = builder.generate();
            }

            return new SimpleResource<>(palette);
        } finally {
            // Runs whether or not palette generation throws; the palette keeps only colours and
            // populations, not the bitmap.
            bitmapResource.recycle();
        }
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> decode(InputStream source, int width, int height) throws IOException {
        return decodePalette(source, width, height);
    }

    @Override
    public String getId() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
