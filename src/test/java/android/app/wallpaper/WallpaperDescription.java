package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class of Android SDK 36 in its method
 * signatures; SDK 35 lacks it, and without it WallpaperManager cannot load in tests.
 */
public final class WallpaperDescription {
}
