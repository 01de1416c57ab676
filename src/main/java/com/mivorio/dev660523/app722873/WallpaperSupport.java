/*
 * Fixed answers that the screens consult when setting a wallpaper: the chooser is always usable
 * and the app has no picker of its own.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.content.Intent;

/**
 * How the screens set a wallpaper when the "set as" chooser is not available or finds no app.
 */
final class WallpaperSupport {

    /**
     * ACTION_ATTACH_DATA has a chooser on every release this app runs on.
     */
    static boolean canUseChooser() {
        return true;
    }

    /**
     * The app ships no wallpaper picker of its own, so the screens set the wallpaper from the
     * asset stream instead.
     */
    static boolean hasWallpaperPicker() {
        return false;
    }

    static void openWallpaperPicker(Activity activity) {
        // Hands off to the activities that handle ACTION_SET_WALLPAPER; no result comes back.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
