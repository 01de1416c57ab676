/*
 * Fills a screen's banner layout by walking a fixed list of actions in order and letting the first
 * enabled one that attaches show itself. When no action is enabled, the layout keeps no children.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Offers a screen's banner slot to the banner actions. None of them is enabled in this app, so the
 * slot stays empty.
 */
final class AdBannerLoader {

    private static final ActivityAction[] BANNER_ACTIONS = {
            new NoOpActionAc(), new NoOpActionAg(), new NoOpActionAh(),
            new NoOpActionAj(), new NoOpActionBa(), new NoOpActionBb()
    };

    /**
     * Uses CONTENT, the only slot AdSettings defines.
     */
    static void loadBanner(Activity activity, LinearLayout layout) {
        loadBanner(activity, layout, AdSettings.BannerSlot.CONTENT);
    }

    /**
     * The first enabled action that attaches to the layout shows its banner there.
     */
    static void loadBanner(Activity activity, LinearLayout layout, AdSettings.BannerSlot slot) {
        if (layout == null) {
            return;
        }
        // Array order sets priority, and the return after a show keeps a second action from also
        // filling the layout.
        for (ActivityAction action : BANNER_ACTIONS) {
            if (action.isEnabled() && action.attach(activity, layout)) {
                // Every banner is shown with entrance animation 0.
                action.show(activity, layout, 0);
                return;
            }
        }
    }

    /**
     * Banners are not paused while an interstitial shows, so none has to be resumed here.
     */
    static void onInterstitialFinished() {
    }
}
