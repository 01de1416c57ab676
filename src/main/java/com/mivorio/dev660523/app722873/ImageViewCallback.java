/*
 * Delivers a loaded bitmap to an ImageView only while the view still carries the request's tag.
 * The view is held softly, so a pending load does not keep it alive.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements ImageCache.Callback {

    private final SoftReference<ImageView> viewRef;
    private final String tag;

    public ImageViewCallback(ImageView target, String tag) {
        this.viewRef = new SoftReference<>(target);
        this.tag = tag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        ImageView target = this.viewRef.get();
        if (target != null) {
            Object currentTag = target.getTag();
            // A case-insensitive tag match shows the view was not reused for another image;
            // clearing the tag turns later deliveries for it into no-ops.
            if (currentTag instanceof String && ((String) currentTag).equalsIgnoreCase(this.tag)) {
                target.setImageDrawable(drawable);
                target.setTag(null);
            }
        }
    }
}
