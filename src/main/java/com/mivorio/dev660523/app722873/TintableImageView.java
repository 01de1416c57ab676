/*
 * ImageView that tints its drawable with a colour state list read from its first styled attribute,
 * applied as a colour filter. The tint is reapplied whenever a stateful list meets a new drawable
 * state.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {

    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before loadTint so the first applyTint already uses SRC_IN, which keeps the
        // drawable's shape and alpha but replaces its colours.
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.loadTint(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.loadTint(context, attrs, defStyleAttr);
    }

    private void applyTint() {
        if (this.tintList != null) {
            // Uses the colour that matches the current drawable state; with no match it falls back
            // to 0, which is fully transparent.
            this.setColorFilter(this.tintList.getColorForState(this.getDrawableState(), 0), this.tintMode);
        }
    }

    private void loadTint(Context context, AttributeSet attrs, int defStyleAttrs) {
        try {
            if (context != null) {
                TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, ViewAttrs.Styleable.TintableImageView, defStyleAttrs, 0);
                int resId;
                // A resource reference is resolved through AppCompatResources; otherwise the
                // attribute is read as an inline colour or list. A missing resource leaves
                // tintList unset, so no tint is applied.
                resId = a.getResourceId(0, 0);
                if (resId != 0) {
                    this.tintList = android.support.v7.content.res.AppCompatResources.getColorStateList(context, resId);
                } else {
                    this.tintList = a.getColorStateList(0);
                }
                a.recycle();
                this.applyTint();
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A non-stateful list has one colour, already applied, so only stateful lists need a
        // refresh.
        if (this.tintList != null && this.tintList.isStateful()) {
            this.applyTint();
        }
    }
}
