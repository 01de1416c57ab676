/*
 * Hides a view with GONE when an animation ends and ignores start and repeat. The view is held
 * through a weak reference, so the listener does not keep a discarded view alive.
 */
package com.mivorio.dev660523.app722873;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityEndListener implements Animation.AnimationListener {

    final WeakReference<View> viewRef;
    final int visibility;

    public VisibilityEndListener(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.visibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = this.viewRef.get();
        // The view may have been collected before the animation ends, in which case nothing
        // happens.
        if (view != null) {
            view.setVisibility(this.visibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
