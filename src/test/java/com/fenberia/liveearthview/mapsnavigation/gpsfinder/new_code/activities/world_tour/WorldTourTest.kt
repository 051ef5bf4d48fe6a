/*
 * Walks the world tour from NewWorldTourActivity's country list to PlacesListActivity's places and
 * on to WorldTourDetailsActivity, building each next screen from the intent the previous one
 * started. Row texts are read through rows(), which binds every adapter position into a fresh
 * holder, so rows that RecyclerView never laid out are still checked. The other tests check that
 * positionKey picks a place inside the named country, that a places list with no country finishes
 * at once, and that an unknown country and position fall back to Grand Canyon.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorldTourTest {

    /** The text each row of [rv] shows in [textId], bound off screen as the list would bind it. */
    private fun rows(rv: RecyclerView, textId: Int) = rv.adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, position) }
            // createViewHolder with view type 0 assumes a single row type; each position gets its
            // own holder, so no text carries over from a previous row.
            holder.itemView.findViewById<TextView>(textId).text.toString()
        }
    }

    /**
     * findViewById's result is used directly, so a missing id throws rather than returning empty
     * text.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun countryPlacesAndPlaceDetail() {
        val tour = Robolectric.buildActivity(NewWorldTourActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val countries = tour.findViewById<RecyclerView>(R.id.rvList)
        // Twelve countries, with America at position 2; the click below uses the holder
        // RecyclerView laid out, not one bound by rows().
        assertEquals(12, countries.adapter!!.itemCount)
        assertEquals("America", rows(countries, R.id.tvCountryRow)[2])
        countries.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // The places screen gets whatever extras the country tap put on its intent.
        val places = Robolectric.buildActivity(PlacesListActivity::class.java, shadowOf(tour).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = places.findViewById<RecyclerView>(R.id.rvList)
        // Row names must match AppConstants' America list in its own order.
        assertEquals(AppConstants().getAmericaData().map { it.name }, rows(list, R.id.tvRowName))
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The wallpaper link starts its own screen, separate from the row's own click further
        // down.
        first.findViewById<View>(R.id.tvRowWallpapers).performClick()
        shadowOf(places).nextStartedActivity.let {
            assertEquals(WallpaperListActivity::class.java.name, it.component!!.className)
            assertEquals("America", it.getStringExtra("category"))
            assertEquals("Grand Canyon", it.getStringExtra("name"))
        }
        first.findViewById<View>(R.id.tvRowStreetView).performClick()
        assertEquals("America/Grand_Canyon.jpg", shadowOf(places).nextStartedActivity.getStringExtra("imageName"))
        // A tap on the row itself opens the detail screen.
        first.performClick()

        val detail = Robolectric.buildActivity(WorldTourDetailsActivity::class.java, shadowOf(places).nextStartedActivity)
            .setup().get()
        assertEquals("Grand Canyon", text(detail, R.id.tvPlaceName))
        assertEquals("America", text(detail, R.id.tvCountryName))
        // The coordinates sit between the "Lat: " and " , Lon: " labels, the layout the next test
        // parses.
        assertEquals("Lat: 36.1118 , Lon: -112.0888", text(detail, R.id.tvLocation))
        detail.findViewById<View>(R.id.tvStreetView).performClick()
        shadowOf(detail).nextStartedActivity.let {
            assertEquals(StreetViewVrActivity::class.java.name, it.component!!.className)
            assertEquals("places", it.getStringExtra("typeName"))
            assertEquals("America/Grand_Canyon.jpg", it.getStringExtra("imageName"))
        }
        // Back is pressed on the deepest screen first, and each screen finishes itself.
        for (screen in listOf(detail, places, tour)) {
            screen.findViewById<View>(R.id.ivBack).performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun placesLieInTheirCountry() {
        // Brittany in France and Marlborough in New Zealand, each inside a box around its country.
        for ((country, box) in listOf("France" to listOf(41.0, 51.5, -5.5, 10.0), "New Zealand" to listOf(-48.0, -34.0, 166.0, 179.0))) {
            val intent = Intent(RuntimeEnvironment.getApplication(), WorldTourDetailsActivity::class.java)
                .putExtra("countryName", country).putExtra("positionKey", 2)
            val detail = Robolectric.buildActivity(WorldTourDetailsActivity::class.java, intent).setup().get()
            // Each \S+ takes a number up to the next space; if the label layout changes, find()
            // returns null and !! throws.
            val (lat, lng) = Regex("Lat: (\\S+) , Lon: (\\S+)").find(text(detail, R.id.tvLocation))!!.destructured
            // The place name labels a failure.
            assertTrue(text(detail, R.id.tvPlaceName), lat.toDouble() in box[0]..box[1] && lng.toDouble() in box[2]..box[3])
        }
    }

    @Test
    fun noCountryClosesTheListAndAnUnknownPlaceShowsTheFirstAmericanOne() {
        // With no extras at all, PlacesListActivity finishes during setup.
        assertTrue(Robolectric.buildActivity(PlacesListActivity::class.java).setup().get().isFinishing)
        val intent = Intent(RuntimeEnvironment.getApplication(), WorldTourDetailsActivity::class.java)
            .putExtra("countryName", "Japan").putExtra("positionKey", 99).putExtra("countryPosition", 3)
        val detail = Robolectric.buildActivity(WorldTourDetailsActivity::class.java, intent).setup().get()
        assertEquals("Grand Canyon", text(detail, R.id.tvPlaceName))
    }
}
