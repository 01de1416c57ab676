/*
 * Delivers a loaded bitmap to a PhotoView only while that view still carries the tag given at
 * construction. The view is held through a soft reference, so a pending load does not keep it
 * alive.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewCallback implements ImageCache.Callback {

    private final SoftReference<PhotoView> viewRef;
    private final String tag;

    public PhotoViewCallback(PhotoView target, String tag) {
        this.viewRef = new SoftReference<PhotoView>(target);
        this.tag = tag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        PhotoView target = this.viewRef.get();
        if (target != null) {
            Object currentTag = target.getTag();
            // Clearing the tag after a match makes any later delivery with the same tag do
            // nothing.
            if (currentTag instanceof String && ((String) currentTag).equalsIgnoreCase(this.tag)) {
                target.setImageDrawable(drawable);
                target.setTag(null);
            }
        }
    }
}
