/*
 * Abstract action that AdBannerLoader offers a screen's ad slot to: it reports whether it is
 * enabled, attaches to a view, then shows itself in a view group.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An action that can fill a screen's ad slot. AdBannerLoader offers the slot to each one.
 */
public abstract class ActivityAction {

    protected abstract boolean isEnabled();

    protected abstract int getType();

    protected abstract boolean attach(Activity activity, View view);

    public abstract boolean show(Activity activity, ViewGroup viewGroup, int entranceAnimation);
}
