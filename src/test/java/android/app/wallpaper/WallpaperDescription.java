package android.app.wallpaper;

/**
 * Test classpath only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its signatures, and the
 * SDK 35 android-all jar the tests run on lacks it, so without it any use of WallpaperManager fails to load the shadow.
 */
public final class WallpaperDescription {
}
