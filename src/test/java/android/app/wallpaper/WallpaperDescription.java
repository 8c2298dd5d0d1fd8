package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 35's android-all lacks;
 * this empty class lets wallpaper calls run in tests.
 */
public final class WallpaperDescription {
}
