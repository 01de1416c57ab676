/*
 * Bottom panel that slides up into view when expanded and slides down while fading out when
 * collapsed; shown holds the current state. On expand, setExpanded pins the panel to the bottom of
 * a RelativeLayout parent, then either animates or switches visibility at once.
 * hideAnimationListener sets GONE after a collapse animation only if the panel was not expanded
 * again meanwhile.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

    /**
     * Parcels the base view state followed by one visibility int; the private constructor reads
     * them back in the same order.
     */
    static class SavedState extends BaseSavedState {
        int visibility;
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcel in) {
            super(in);
            this.visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.visibility);
        }
    }

    /**
     * Milliseconds for the whole animation set: 300 unless the first SlidingPanel attribute gives
     * another value.
     */
    private int animationDuration;
    private boolean shown;
    private Animation fadeAnimation;
    Animation.AnimationListener hideAnimationListener;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animationDuration = 300;
        this.shown = false;
        this.fadeAnimation = null;
        this.hideAnimationListener = new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                if (!shown) {
                    setVisibility(GONE);
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        };
        TypedArray a = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.SlidingPanel, 0, 0);
        this.animationDuration = a.getInt(0, 300);
        a.recycle();
        this.fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    public final void setExpanded(boolean enabled, boolean animate) {
        // Calling with the current state does nothing, so repeated calls start no new animation.
        if (enabled != this.shown) {
            // True when any part of the panel is on screen; a collapse animates only in that case.
            boolean showing = this.getLocalVisibleRect(new Rect());
            TranslateAnimation anim = null;
            AnimationSet set = new AnimationSet(true);
            this.shown = enabled;
            if (this.shown) {
                // The new params assume a RelativeLayout parent, filling its width and pinning the
                // panel to its bottom edge.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.setLayoutParams(params);
                this.setVisibility(VISIBLE);
                if (animate) {
                    // Starts one panel height below its place and slides up: at 200 px tall it
                    // moves from y 200 to 0. The height comes from the last layout, so it is 0 if
                    // the panel was never laid out.
                    anim = new TranslateAnimation(0.0F, 0.0F, this.getHeight(), 0.0F);
                }
            } else if (animate && showing) {
                anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.getHeight());
                // GONE is set only when the slide ends, so the panel stays drawn while it moves
                // away, and not if it has been expanded again by then.
                anim.setAnimationListener(this.hideAnimationListener);
                set.addAnimation(this.fadeAnimation);
            } else {
                // Without animation, or when nothing is visible, the panel is hidden at once.
                this.setVisibility(GONE);
            }

            if (animate) {
                if (anim != null) {
                    set.addAnimation(anim);
                    // The set's duration applies to every child, including the fade;
                    // AccelerateInterpolator with factor 1 starts slowly and speeds up.
                    set.setDuration(this.animationDuration);
                    set.setInterpolator(new AccelerateInterpolator(1.0F));
                    this.startAnimation(set);
                }
            }
        }
    }
}
