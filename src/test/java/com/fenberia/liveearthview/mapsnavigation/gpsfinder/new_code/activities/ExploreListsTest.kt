/*
 * Runs one shared check over the airport, desert, ocean, river and peak list screens, then tests
 * two detail paths. checkList binds every adapter row by hand to read its name and compares the
 * set with the AppConstants data. It then uses row 1 to check the detail screen, wallpapers intent
 * and panorama intent before pressing back. ExploreDetailsTest checks PeakDetailActivity's street
 * view button, which only toasts until a maps activity resolves. It also checks the PeakAdapter
 * path into PeaksDetailActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.PeaksDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport.AirportListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertDetailsActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts.DesertsListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceanDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceansListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiverDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers.RiversListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeakDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks.PeaksListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters.PeakAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.DataUtils

@RunWith(RobolectricTestRunner::class)
class ExploreListsTest {

    /**
     * Opens the list, checks that it shows every item of [names], opens the second row's details
     * and its wallpapers and 360° view, then goes back.
     */
    private fun checkList(
        list: Class<out Activity>, names: List<String>, detail: Class<out Activity>, detailName: Int, typeName: String
    ) {
        val activity = Robolectric.buildActivity(list).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvList)
        val adapter = rv.adapter!!
        // Binding a fresh holder for each position reads every row, including rows the
        // RecyclerView never laid out on screen.
        val shown = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(rv, 0)
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tvRowName).text.toString()
        }
        // Both sides are sorted, so the list may order rows differently from the data source.
        // Duplicate names still have to match in count.
        assertEquals(names.sorted(), shown.sorted())

        // Position 1 must be laid out after setup, or findViewHolderForAdapterPosition returns
        // null and the !! throws. Every list checked here therefore needs at least two rows.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        // The detail screen is built only from the intent the list started, so that intent's
        // extras must be enough for it to show the same name.
        val opened = Robolectric.buildActivity(detail, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(shown[1], opened.findViewById<TextView>(detailName).text.toString())

        row.findViewById<TextView>(R.id.tvRowWallpapers).performClick()
        val wallpapers = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperListActivity::class.java.name, wallpapers.component!!.className)
        assertEquals(shown[1], wallpapers.getStringExtra("name"))
        row.findViewById<TextView>(R.id.tvRowStreetView).performClick()
        val panorama = shadowOf(activity).nextStartedActivity
        assertEquals(StreetViewVrActivity::class.java.name, panorama.component!!.className)
        assertEquals(typeName, panorama.getStringExtra("typeName"))
        // The image name is the row name with spaces turned into underscores, plus .jpg; a row
        // named Blue Lake would give Blue_Lake.jpg.
        assertEquals(shown[1].replace(" ", "_") + ".jpg", panorama.getStringExtra("imageName"))

        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun airports() = checkList(AirportListActivity::class.java, AppConstants().getAirportsData().map { it.name },
        AirportDetailActivity::class.java, R.id.tvAirportName, "airports")

    @Test
    fun deserts() = checkList(DesertsListActivity::class.java, AppConstants().getDesertsData().map { it.name },
        DesertDetailsActivity::class.java, R.id.tvDesertName, "deserts")

    @Test
    fun oceans() = checkList(OceansListActivity::class.java, AppConstants().getOceansData().map { it.name },
        OceanDetailActivity::class.java, R.id.tvOceanName, "oceans")

    @Test
    fun rivers() = checkList(RiversListActivity::class.java, AppConstants().getRiversData().map { it.name },
        RiverDetailActivity::class.java, R.id.tvRiverName, "rivers")

    @Test
    fun peaks() = checkList(PeaksListActivity::class.java, AppConstants().getPeaksData().map { it.name },
        PeakDetailActivity::class.java, R.id.tvPeakName, "montains")
}

@RunWith(RobolectricTestRunner::class)
class ExploreDetailsTest {

    @Test
    fun detailStreetViewOpensMapsStreetViewOrAsksForMaps() {
        // Position 2 selects index 2 of the DataUtils peak data, whose latitude and longitude
        // build the street view URI below.
        val intent = Intent(RuntimeEnvironment.getApplication(), PeakDetailActivity::class.java).putExtra("position", 2)
        val activity = Robolectric.buildActivity(PeakDetailActivity::class.java, intent).setup().get()
        val peak = DataUtils.getPeaksData()[2]
        val streetView = activity.findViewById<TextView>(R.id.tvStreetView)

        // No activity resolves the maps intent yet, so the click only shows a toast and starts
        // nothing.
        streetView.performClick()
        assertEquals("Please install Maps", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Registered resolve info matches by intent equality. The data URI, including the space
        // after the comma, and the package must therefore equal what the activity queries.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${peak.latitude}, ${peak.longitude}"))
            .setPackage("com.google.android.apps.maps")
        shadowOf(activity.packageManager).addResolveInfoForIntent(maps, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
        })
        streetView.performClick()
        assertEquals(maps.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun olderPeakListOpensOlderPeakDetail() {
        // A bare Activity is enough as the adapter's context, and the intent the adapter starts is
        // read from its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val peaks = AppConstants().getPeaksData()
        val adapter = PeakAdapter(activity, peaks)
        // getChildView for group 1 with a null convertView and parent inflates a new row. Its
        // details text opens PeaksDetailActivity for peaks[1].
        adapter.getChildView(1, 0, true, null, null).findViewById<TextView>(R.id.textview_details).performClick()

        val detail = Robolectric.buildActivity(PeaksDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(peaks[1].name, detail.findViewById<TextView>(R.id.titletv).text.toString())
        assertEquals(peaks[1].elevation, detail.findViewById<TextView>(R.id.tv_elevation).text.toString())
        // Coordinates appear as Lat: and Long: followed by each value's default string form.
        assertEquals("Lat: ${peaks[1].latitude} Long: ${peaks[1].longitude}", detail.findViewById<TextView>(R.id.tv_coordinates).text.toString())
    }
}
