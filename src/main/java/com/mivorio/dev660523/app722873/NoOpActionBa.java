/*
 * An ActivityAction that never acts: isEnabled is false, getType is 0, and attach and show return
 * false without touching the activity, view or view group.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpActionBa extends ActivityAction {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getType() {
        return 0;
    }

    @Override
    protected final boolean attach(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, int entranceAnimation) {
        return false;
    }
}
