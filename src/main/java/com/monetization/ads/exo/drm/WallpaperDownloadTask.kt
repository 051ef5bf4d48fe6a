/*
 * Downloads a wallpaper to a file off the main thread, decodes it and posts the bitmap to the
 * screen. Only case 1 acts. A failed download or a failed decode removes the file.
 */
package com.monetization.ads.exo.drm

import android.graphics.BitmapFactory
import android.util.Log
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.ShowWallpaperActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Background tasks, told apart by [case]. */
class WallpaperDownloadTask(
    private val url: String,
    private val activity: ShowWallpaperActivity,
    private val file: File,
    private val case: Int
) : Runnable {
    override fun run() {
        when (case) {
            // Downloads the original wallpaper into the cache file, then shows it
            1 -> try {
                // execute() blocks until the reply arrives, so the task must not run on the main
                // thread. The use block closes the response.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    // The body is streamed straight to disk, replacing any earlier content of the
                    // file.
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
                // If the bytes are not an image, this raises an IOException, so the catch below
                // cleans up.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: throw IOException("not an image")
                // showBitmap touches views, so it runs on the UI thread.
                activity.runOnUiThread { activity.showBitmap(bitmap) }
            } catch (e: IOException) {
                Log.e("ShowWallpaperActivity", "download failed: $url", e)
                // Deleting the file keeps a partial or broken download out of the cache.
                file.delete()
            }
        }
    }
}
