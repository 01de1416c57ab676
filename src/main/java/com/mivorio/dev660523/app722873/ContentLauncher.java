/*
 * Static entry points for the screens' menu actions: starting another screen behind the
 * interstitial helper, showing the About dialog and going up to the parent screen. Each returns
 * true once it has handled the request, so callers can chain it into menu handling.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens screens, the About dialog and the parent screen. Each method returns true when handled.
 */
final class ContentLauncher {

    /**
     * Every launch shares this single helper instance.
     */
    private static final InterstitialHelperBase interstitialHelper = new InterstitialHelper();

    /**
     * Starts the screen once the interstitial helper runs its pending action.
     */
    static boolean launch(Activity activity, Intent intent) {
        interstitialHelper.showInterstitial(new StartActivityRunnable(activity, intent));
        // Returns true before the screen has started, because starting it is left to the helper.
        return true;
    }

    static boolean showAbout(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.Gallery119560_activity_title)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    /**
     * Goes to the parent screen that the manifest names, reusing it when it is already in the
     * task. Returns false for a screen without a parent.
     */
    static boolean navigateUp(AppCompatActivity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent == null) {
            return false;
        }
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        // Finishing the current screen keeps Back from returning to it.
        activity.finish();
        return true;
    }
}
