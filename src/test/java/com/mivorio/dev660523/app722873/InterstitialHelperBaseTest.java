/*
 * Checks when showInterstitial runs its pending action, using Ad, a subclass whose readiness and
 * timing are fixed when it is built and which counts each run of the action. Each case calls show,
 * then fires the shown and failed callbacks by hand and compares the count. A not-ready ad must
 * report false and run the action at once, while a ready ad reports true and runs it exactly once,
 * at the point its timing names.
 */
package com.mivorio.dev660523.app722873;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class InterstitialHelperBaseTest {

    /**
     * An ad network with the given timing, whose ad is ready or not.
     */
    static final class Ad extends InterstitialHelperBase {
        final int timing;
        final boolean ready;
        /**
         * Counts how many times the action passed by show has run; every assertion compares
         * against it.
         */
        int runs;

        Ad(int timing, boolean ready) {
            this.timing = timing;
            this.ready = ready;
        }

        boolean show() {
            return showInterstitial(() -> runs++);
        }

        @Override
        protected void loadAd() {
        }

        @Override
        protected boolean isReady() {
            return ready;
        }

        @Override
        protected boolean hasAd() {
            // One flag answers both isReady and hasAd, so an ad here is either fully ready or
            // absent.
            return ready;
        }

        @Override
        protected int currentState() {
            return timing;
        }

        @Override
        protected boolean canShowFor(Activity activity) {
            return true;
        }
    }

    @Test
    public void withoutAReadyAdThePendingActionRunsAtOnceWhateverItsTiming() {
        // ON_SHOWN would wait for a callback on a ready ad, but with no ready ad the action must
        // still run during show.
        Ad ad = new Ad(PendingActionTiming.ON_SHOWN, false);
        assertFalse(ad.show());
        assertEquals(1, ad.runs);
    }

    @Test
    public void readyAdRunsThePendingActionOnceAtItsTiming() {
        for (int timing : new int[]{PendingActionTiming.BEFORE_SHOW, PendingActionTiming.AFTER_SHOW_REQUEST}) {
            Ad ad = new Ad(timing, true);
            assertTrue(ad.show());
            assertEquals(1, ad.runs);
            // Both callbacks after an early timing must not run the action a second time.
            ad.onShown();
            ad.onFailed();
            assertEquals(1, ad.runs);
        }

        Ad onShown = new Ad(PendingActionTiming.ON_SHOWN, true);
        assertTrue(onShown.show());
        // A failure alone must not run an ON_SHOWN action, and a repeated onShown must not run it
        // twice.
        onShown.onFailed();
        assertEquals(0, onShown.runs);
        onShown.onShown();
        onShown.onShown();
        assertEquals(1, onShown.runs);

        Ad onFailed = new Ad(PendingActionTiming.ON_SHOWN_OR_FAILED, true);
        onFailed.show();
        assertEquals(0, onFailed.runs);
        // With ON_SHOWN_OR_FAILED the first callback, here a failure, runs the action, and the
        // later onShown adds nothing.
        onFailed.onFailed();
        onFailed.onShown();
        assertEquals(1, onFailed.runs);
    }
}
