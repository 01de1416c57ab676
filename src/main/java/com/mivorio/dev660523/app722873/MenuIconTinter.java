/*
 * Tints a menu item's icon with one colour; a null item, or an item without an icon, is left
 * alone.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {

    public static void tintIcon(MenuItem item, int color) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(icon);
                // mutate keeps the tint from reaching other users of the same drawable state, and
                // the wrapped drawable is set back because wrap may return a new object.
                android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable.mutate(), color);
                item.setIcon(drawable);
            }
        }
    }
}
