/*
 * Converts dp to whole pixels by the display density, truncating: 10 dp at density 1.5 gives 15.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.util.TypedValue;

final class DisplayUtils {

    static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
