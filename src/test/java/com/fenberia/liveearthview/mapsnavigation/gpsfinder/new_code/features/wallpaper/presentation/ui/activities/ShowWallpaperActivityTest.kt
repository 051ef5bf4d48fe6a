/*
 * Covers ShowWallpaperActivity's three ways to a wallpaper: downloading it from ReplacementServer
 * and caching it, showing a readable cached file without a download, and downloading again when
 * the cached file does not decode. Every test uses the same cache file,
 * cacheDir/category/name/2.jpg. The 480-pixel height tells a downloaded image apart from the
 * 20-pixel one the cache test writes. Setting the wallpaper must hand WallpaperManager the very
 * bitmap on screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import replacementserver.ReplacementServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ShowWallpaperActivityTest {

    /**
     * The category and name in this path match the extras create() sends.
     */
    private val url = "https://cdn.example/assets/wallpapers/Seven Wonders/Taj Mahal, India/Original/2.jpg"

    private fun create(): ShowWallpaperActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowWallpaperActivity::class.java)
            .putExtra("category", "Seven Wonders").putExtra("name", "Taj Mahal, India").putExtra("wallpaperUrlKey", url)
        return Robolectric.buildActivity(ShowWallpaperActivity::class.java, intent).setup().get()
    }

    private fun open(): ShowWallpaperActivity {
        // The server is started before the activity is built.
        ReplacementServer.start()
        val activity = create()
        // Up to 100 rounds, each sleeping 50 ms of real time and then moving the main looper 50
        // ms, about five seconds in all; sleeping lets work off the main thread progress, and
        // idling runs what it posts back.
        repeat(100) {
            if (activity.binding.btnSetWallpaper.visibility == View.VISIBLE) return activity
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // If the button never shows, the activity is still returned and the caller's checks fail.
        return activity
    }

    @Test
    fun showsTheDownloadedWallpaperAndSetsIt() {
        val activity = open()
        val shown = (activity.binding.viewWallpaper.drawable as BitmapDrawable).bitmap
        assertEquals(480, shown.height)
        // The cached copy leaves out the URL's Original segment.
        assertTrue(File(activity.cacheDir, "Seven Wonders/Taj Mahal, India/2.jpg").exists())

        activity.binding.btnSetWallpaper.performClick()
        val manager = WallpaperManager.getInstance(activity)
        // assertSame requires the bitmap set as wallpaper to be the same object that is drawn, not
        // an equal copy.
        assertSame(shown, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun aCachedWallpaperIsShownWithoutDownloading() {
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "Seven Wonders/Taj Mahal, India/2.jpg")
        cached.parentFile!!.mkdirs()
        // A 10×20 PNG under the .jpg name; Android decodes an image by its content, not by its
        // file name.
        ImageIO.write(BufferedImage(10, 20, BufferedImage.TYPE_INT_RGB), "png", cached)
        val activity = create()
        // No polling here: the button is already visible right after setup, so the cached file is
        // read before any looper idling.
        assertEquals(View.VISIBLE, activity.binding.btnSetWallpaper.visibility)
        // A height of 20, not 480, shows the cache was used instead of the server.
        assertEquals(20, (activity.binding.viewWallpaper.drawable as BitmapDrawable).bitmap.height)
    }

    /** Native graphics, so that a file that is no image does not decode, as on a phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCorruptCachedWallpaperIsDownloadedAgain() {
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "Seven Wonders/Taj Mahal, India/2.jpg")
        cached.parentFile!!.mkdirs()
        // Plain text instead of image bytes, as a partly written file would leave.
        cached.writeText("partly written")
        val activity = open()
        // A height of 480 shows the image came from the server, not from the unreadable file.
        assertEquals(480, (activity.binding.viewWallpaper.drawable as BitmapDrawable).bitmap.height)
    }
}
