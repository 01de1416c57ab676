/*
 * Integer codes for when InterstitialHelperBase runs its pending action, relative to the
 * interstitial.
 */
package com.mivorio.dev660523.app722873;

/**
 * When InterstitialHelperBase runs the action that waits behind an interstitial.
 */
final class PendingActionTiming {
    static final int BEFORE_SHOW = 0;
    static final int AFTER_SHOW_REQUEST = 1;
    static final int ON_SHOWN = 2;
    static final int ON_SHOWN_OR_FAILED = 3;
}
