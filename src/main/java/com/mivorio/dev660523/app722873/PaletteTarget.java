/*
 * Glide target that receives a finished Palette and hands it to a PaletteListener. It asks for the
 * source at its original size and passes nothing on for cleared or failed loads.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.request.target.BaseTarget<android.support.v7.graphics.Palette> {

    /**
     * Package-visible and mutable, so it can be set to null to stop delivery; onResourceReady
     * checks for that.
     */
    PaletteListener listener;
    private final int width;
    private final int height;

    public PaletteTarget(PaletteListener listener) {
        this.listener = listener;
        this.width = SIZE_ORIGINAL;
        this.height = SIZE_ORIGINAL;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
        // Both sides are SIZE_ORIGINAL, which the check accepts, so the callback fires at once
        // inside getSize.
        if (com.bumptech.glide.util.Util.isValidDimensions(this.width, this.height)) {
            cb.onSizeReady(this.width, this.height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        }
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public final void onResourceReady(android.support.v7.graphics.Palette result, com.bumptech.glide.request.animation.GlideAnimation<? super android.support.v7.graphics.Palette> cb) {
        if (this.listener != null) {
            // The animation argument is ignored; the palette goes straight to the listener.
            this.listener.onPalette(result);
        }
    }
}
