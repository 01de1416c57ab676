/*
 * Static switches that the screens read; setting a wallpaper is always left on.
 */
package com.mivorio.dev660523.app722873;

/**
 * Switches for the screens' optional actions.
 */
final class FeatureFlags {

    /**
     * Both screens offer "set as wallpaper".
     */
    static boolean isWallpaperDisabled() {
        return false;
    }
}
