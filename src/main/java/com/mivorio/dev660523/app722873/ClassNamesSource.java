/*
 * Supplies an array of class names, looked up through a Context.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;

public interface ClassNamesSource {
    String[] getClassNamesArray(Context context);
}
