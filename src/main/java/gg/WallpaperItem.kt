package gg

/** One wallpaper of a place: its place name and the URLs of the full picture and of its thumbnail. */
data class WallpaperItem(val wallpaper: String, val mainWallpaperUrl: String, val thumbnailUrl: String)
