// Host fix for Robolectric 4.18.1 on SDK 35: its ShadowWallpaperManager names this class (added in SDK 36) in its
// fields and methods, so WallpaperManager fails to load without it. Only its name is needed; nothing calls it on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
