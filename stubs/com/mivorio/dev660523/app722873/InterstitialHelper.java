package com.mivorio.dev660523.app722873;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial, which is not part of this build. No ad is ever
 * ready, so showInterstitial runs the pending action at once.
 */
final class InterstitialHelper extends InterstitialHelperBase {

    @Override
    protected void loadAd() {
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean hasAd() {
        return false;
    }

    @Override
    protected int currentState() {
        return PendingActionTiming.AFTER_SHOW_REQUEST;
    }

    @Override
    protected boolean canShowFor(Activity activity) {
        return false;
    }
}
