/*
 * Tests the older list screens (world tour, wonders, peaks, oceans, rivers and deserts) against
 * the same AppConstants data that supplies the expected values. For each list, openDetail checks
 * the group names in order, clicks a child's details text, and builds the detail activity from the
 * intent that the click started, so the detail shows exactly what the list sent. Street-view
 * clicks are checked with and without a resolver for the exact Maps intent: an intent starts only
 * once the package manager can resolve it. Each test builds its own activities, so no state is
 * carried between tests.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ExpandableListView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.CounteryDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.DesertActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.OceansDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.PeaksDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OlderWorldListsTest {

    /** Opens [list], checks its group names against [names], and opens row [row]'s details in [detail]. */
    private fun <T : Activity> openDetail(
        list: Activity, listId: Int, names: List<String>, row: Int, detail: Class<T>
    ): T {
        // Group views come straight from the adapter with a null convertView and parent, so the
        // list itself never has to be laid out.
        val adapter = list.findViewById<ExpandableListView>(listId).expandableListAdapter
        assertEquals(names, (0 until adapter.groupCount).map {
            adapter.getGroupView(it, false, null, null).findViewById<TextView>(R.id.textView).text.toString()
        })
        // Child 0 of the chosen group holds the details text that starts the detail screen.
        adapter.getChildView(row, 0, true, null, null).findViewById<TextView>(R.id.textview_details).performClick()
        // Taken from the list activity's own queue, which consumes it, so a second openDetail call
        // on the same list sees only its own click.
        val sent = shadowOf(list).nextStartedActivity
        assertEquals(detail.name, sent.component!!.className)
        // The detail is built with the captured intent, so it receives the extras exactly as the
        // list put them.
        return Robolectric.buildActivity(detail, sent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun worldTourCountryOpensItsSightsAndASightsDetail() {
        val tour = Robolectric.buildActivity(WorldTourActivity::class.java).setup().get()
        tour.Japan(tour.window.decorView)
        // The Japan handler starts the sights screen, which is built here from that started
        // intent.
        val sights = Robolectric.buildActivity(WorldTourDetail::class.java, shadowOf(tour).nextStartedActivity).setup().get()
        assertEquals("Japan", text(sights, R.id.title))
        val japan = AppConstants().getJapanData()
        val place = openDetail(sights, R.id.expandable_worldtourdetail, japan.map { it.name }, 2, CounteryDetailActivity::class.java)
        assertEquals(japan[2].name, text(place, R.id.title))
        assertEquals(japan[2].address, text(place, R.id.tv_Address))
        // The location text puts the row's latitude and longitude into "Lat: x , Long: y".
        assertEquals("Lat: ${japan[2].latitude} , Long: ${japan[2].longitude}", text(place, R.id.tv_Location))

        // With Maps installed, a sight's street view opens Maps there once.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${japan[0].latitude},${japan[0].longitude}&cbp=0,30,0,0,-15"))
            .setPackage("com.google.android.apps.maps")
        // The resolver matches only this exact intent, including the cbp parameters and the Maps
        // package, so a click producing any other intent would resolve nothing.
        shadowOf(sights.packageManager).addResolveInfoForIntent(maps, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
        })
        sights.findViewById<ExpandableListView>(R.id.expandable_worldtourdetail).expandableListAdapter
            .getChildView(0, 0, true, null, null).findViewById<TextView>(R.id.image_streetview).performClick()
        // The first started intent carries the street-view URI of sight 0.
        assertEquals(maps.data, shadowOf(sights).nextStartedActivity.data)
        // A second read returns null, so the click started exactly one activity.
        assertEquals(null, shadowOf(sights).nextStartedActivity)
    }

    @Test
    fun wondersListOpensWonderDetail() {
        val wonders = AppConstants().getWorldwonders()
        val list = Robolectric.buildActivity(WorldWonderActivity::class.java).setup().get()
        val detail = openDetail(list, R.id.expandableListWorldWonder, wonders.map { it.name }, 1, WonderDetailsActivity::class.java)
        assertEquals(wonders[1].name, text(detail, R.id.titletv))
        // The field name heigth is used as it stands.
        assertEquals(wonders[1].heigth, text(detail, R.id.tv_height))
    }

    @Test
    fun peaksListOpensPeakDetail() {
        val peaks = AppConstants().getPeaksData()
        val list = Robolectric.buildActivity(WorldTallestPeakActivity::class.java).setup().get()
        val detail = openDetail(list, R.id.expandablePeaks, peaks.map { it.name }, 3, PeaksDetailActivity::class.java)
        assertEquals(peaks[3].elevation, text(detail, R.id.tv_elevation))
    }

    @Test
    fun oceansListOpensOceanDetail() {
        val oceans = AppConstants().getOceansData()
        val list = Robolectric.buildActivity(WorldOceansActivity::class.java).setup().get()
        val detail = openDetail(list, R.id.expandableOceans, oceans.map { it.name }, 1, OceansDetailActivity::class.java)
        assertEquals(oceans[1].name, text(detail, R.id.titletv))
        assertEquals(oceans[1].maximumdepth, text(detail, R.id.tv_maxdepth))
        assertEquals(oceans[1].icelands, text(detail, R.id.tv_iceland))
    }

    @Test
    fun riversListOpensRiverDetailAndYellowRiverHasOneCountry() {
        val rivers = AppConstants().getRiversData()
        val list = Robolectric.buildActivity(WorldRiversActivity::class.java).setup().get()
        // The river is found by name, so the test does not depend on its position in the data.
        val yellow = rivers.indexOfFirst { it.name == "Yellow River" }
        val detail = openDetail(list, R.id.expandableRivers, rivers.map { it.name }, yellow, WorldRiverDetailActivity::class.java)
        assertEquals(rivers[yellow].basinsize, text(detail, R.id.tv_baseline))
        // Yellow River's detail uses the singular heading "Country".
        assertEquals("Country", text(detail, R.id.tv_countries_heading))
        // (yellow + 1) % size picks the next river and wraps to index 0 if Yellow River is last;
        // that river shows the plural string resource.
        val other = openDetail(list, R.id.expandableRivers, rivers.map { it.name }, (yellow + 1) % rivers.size, WorldRiverDetailActivity::class.java)
        assertEquals(other.getString(R.string.countries), text(other, R.id.tv_countries_heading))
    }

    @Test
    fun desertsListOpensDesertDetailAndStreetViewOpensMaps() {
        val deserts = AppConstants().getDesertsData()
        val list = Robolectric.buildActivity(DesertActivity::class.java).setup().get()
        // Desert row 0 opens WorldDesertDetailActivity with its info and area.
        val detail = openDetail(list, R.id.expandableDesert, deserts.map { it.name }, 0, WorldDesertDetailActivity::class.java)
        assertEquals(deserts[0].info, text(detail, R.id.tv_Address))
        assertEquals(deserts[0].area, text(detail, R.id.tv_area))

        val streetView = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${deserts[2].latitude},${deserts[2].longitude}&cbp=0,30,0,0,-15"))
            .setPackage("com.google.android.apps.maps")
        // The same child view is clicked twice, before and after Maps becomes resolvable.
        val child = list.findViewById<ExpandableListView>(R.id.expandableDesert).expandableListAdapter.getChildView(2, 0, true, null, null)
        child.findViewById<TextView>(R.id.image_streetview).performClick()
        // With no resolver registered, the click starts nothing.
        assertEquals(null, shadowOf(list).nextStartedActivity)
        shadowOf(list.packageManager).addResolveInfoForIntent(streetView, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
        })
        child.findViewById<TextView>(R.id.image_streetview).performClick()
        // Once the intent resolves, the same click opens Maps at desert 2's coordinates.
        assertEquals(streetView.data, shadowOf(list).nextStartedActivity.data)
    }
}
