/*
 * Spaces RecyclerView items by 2 dp on every side and gives the list the same padding, so items
 * sit 4 dp apart and 4 dp from the list edges.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context) {
        this.spacing = DisplayUtils.dpToPx(context, 2.0F);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Padding is set only when the left padding differs, so later calls skip it; clipToPadding
        // false lets items scroll through the padded strip.
        if (parent.getPaddingLeft() != this.spacing) {
            parent.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            parent.setClipToPadding(false);
        }

        outRect.top = this.spacing;
        outRect.bottom = this.spacing;
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
