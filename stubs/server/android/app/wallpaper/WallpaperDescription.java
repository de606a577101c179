/*
 * Host side: Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 36 added and
 * the SDK 35 that the app runs on lacks, so WallpaperManager cannot load without it. Nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
