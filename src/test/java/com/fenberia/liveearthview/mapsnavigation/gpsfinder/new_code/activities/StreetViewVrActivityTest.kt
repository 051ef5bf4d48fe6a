/*
 * Checks the panorama viewer. The intent from IntentFactory names a type and an image, the
 * activity downloads that image from the replacement server, and the test waits for the loading
 * spinner to hide before inspecting the panorama view. It also checks that a failed download
 * leaves no bitmap. Finally, rendering must follow pause and resume, and the image must be
 * released on destroy.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacementserver.ReplacementServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreetViewVrActivityTest {

    private fun open(typeName: String, imageName: String): ActivityController<StreetViewVrActivity> {
        ReplacementServer.start()
        val intent = StreetViewVrActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), typeName, imageName)
        val controller = Robolectric.buildActivity(StreetViewVrActivity::class.java, intent).setup()
        // Polls up to 100 times. Each pass sleeps 50 ms to let the download thread work and then
        // advances the main looper by 50 ms, so the wait lasts about five seconds at most. The
        // controller is returned either way, leaving the assertions to report a stalled load.
        repeat(100) {
            if (controller.get().binding.loadingProgress.visibility == View.GONE) return controller
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return controller
    }

    @Test
    fun showsThePanoramaFetchedFromTheServer() {
        val activity = open("wonders", "Taj Mahal.jpg").get()
        val bitmap = (activity.binding.viewPanaroma.drawable as BitmapDrawable).bitmap
        // The test expects the server's image for this name to decode at 512 pixels wide.
        assertEquals(512, bitmap.width)
        assertEquals(View.GONE, activity.binding.textProgress.visibility)
    }

    @Test
    fun aFailedDownloadHidesTheSpinnerAndShowsNothing() {
        // No image name: the server has no such file and answers 404
        val activity = open("wonders", "").get()
        assertEquals(View.GONE, activity.binding.loadingProgress.visibility)
        assertNull((activity.binding.viewPanaroma.drawable as BitmapDrawable?)?.bitmap)
    }

    @Test
    fun thePanoramaRendersOnlyWhileTheScreenIsResumedAndIsReleasedWithIt() {
        val controller = open("wonders", "Taj Mahal.jpg")
        val panorama = controller.get().binding.viewPanaroma
        controller.pause()
        assertFalse(panorama.isRendering)
        controller.resume()
        assertTrue(panorama.isRendering)
        controller.pause().stop().destroy()
        assertNull(panorama.drawable)
    }
}
