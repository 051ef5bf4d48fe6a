/*
 * Opens WonderListActivity, checks that its rows show every wonder from AppConstants, and follows
 * the second row's wallpaper, street view and detail links. The street view intent from the list
 * is kept as panorama so that the detail screen's street view can be checked against the same
 * image name. The detail screen is built from the intent the row tap started.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WondersTest {

    @Test
    fun listAndSecondWondersDetail() {
        val list = Robolectric.buildActivity(WonderListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        // Every position is bound into its own fresh holder, so rows off screen are read as well.
        val shown = (0 until rv.adapter!!.itemCount).map { position ->
            val holder = rv.adapter!!.createViewHolder(rv, 0).also { rv.adapter!!.bindViewHolder(it, position) }
            holder.itemView.findViewById<TextView>(R.id.tvRowName).text.toString()
        }
        // Sorting both sides checks the same names with the same counts while ignoring the order
        // the list uses.
        assertEquals(AppConstants().getWorldwonders().map { it.name }.sorted(), shown.sorted())

        // shown[1] is this row's name, because binding position 1 gives the same text the laid-out
        // holder shows.
        val second = rv.findViewHolderForAdapterPosition(1)!!.itemView
        second.findViewById<View>(R.id.tvRowWallpapers).performClick()
        shadowOf(list).nextStartedActivity.let {
            assertEquals(WallpaperListActivity::class.java.name, it.component!!.className)
            assertEquals(shown[1], it.getStringExtra("name"))
        }
        second.findViewById<View>(R.id.tvRowStreetView).performClick()
        val panorama = shadowOf(list).nextStartedActivity
        // Only typeName is checked here; the image name is compared with the detail screen's
        // later.
        assertEquals("wonders", panorama.getStringExtra("typeName"))
        second.performClick()

        val detail = Robolectric.buildActivity(WonderDetailActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        assertEquals(shown[1], detail.findViewById<TextView>(R.id.tvWonderName).text.toString())
        // The expected text is built from the detail's own wonderModel, so this checks the format,
        // not fixed numbers.
        assertEquals("Lat: ${detail.wonderModel.latitude} , Lon: ${detail.wonderModel.longitude}",
            detail.findViewById<TextView>(R.id.tvLocation).text.toString())
        detail.findViewById<View>(R.id.tvStreetView).performClick()
        shadowOf(detail).nextStartedActivity.let {
            assertEquals(StreetViewVrActivity::class.java.name, it.component!!.className)
            assertEquals(panorama.getStringExtra("imageName"), it.getStringExtra("imageName"))
        }
        // Back closes the detail first, then the list.
        for (screen in listOf(detail, list)) {
            screen.findViewById<View>(R.id.ivBack).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
