package android.app.wallpaper;

/**
 * Host shim for Robolectric: its ShadowWallpaperManager (4.18.1) names this SDK 36 class, which the
 * SDK 35 android-all jar lacks, so WallpaperManager could not be initialised in tests. Not part
 * of the app.
 */
public final class WallpaperDescription {
}
