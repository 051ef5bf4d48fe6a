/*
 * Opens WallpaperListActivity through its IntentFactory for the Mountains category, with
 * ReplacementServer running. A known place lists six thumbnails that load as bitmaps and open
 * ShowWallpaperActivity with the first full-size URL and the place name. A name the list does not
 * know keeps its title but lists nothing.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperListActivityTest {

    private fun open(name: String): WallpaperListActivity {
        ReplacementServer.start()
        // createIntent takes the category first, then the place name.
        val intent = WallpaperListActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "Mountains", name)
        return Robolectric.buildActivity(WallpaperListActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsThumbnailsAndATapOpensTheWallpaper() {
        val activity = open("Mount Fuji")
        val list = activity.binding.recWallpaperList
        // Six wallpapers for Mount Fuji; only the first laid-out child is checked.
        assertEquals(6, list.adapter!!.itemCount)
        val first = list.getChildAt(0) as ImageView
        // Each round with no bitmap yet sleeps 50 ms of real time and moves the main looper 50 ms,
        // giving a thumbnail loaded off the main thread time to land.
        repeat(100) {
            if (first.drawable is BitmapDrawable) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(first.drawable is BitmapDrawable)

        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShowWallpaperActivity::class.java.name, started.component!!.className)
        // The first thumbnail maps to 1.jpg in the Original folder under the category and the
        // place.
        assertEquals("https://cdn.example/assets/wallpapers/Mountains/Mount Fuji/Original/1.jpg",
            started.getStringExtra("wallpaperUrlKey"))
        assertEquals("Mount Fuji", started.getStringExtra("name"))

        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownPlaceHasNoWallpapers() {
        // Adding ", Japan" to a listed name gives no wallpapers, while the title still shows the
        // name as given.
        val activity = open("Mount Fuji, Japan")
        assertEquals("Mount Fuji, Japan", activity.binding.tvCategoryName.text.toString())
        assertEquals(0, activity.binding.recWallpaperList.adapter!!.itemCount)
    }
}
