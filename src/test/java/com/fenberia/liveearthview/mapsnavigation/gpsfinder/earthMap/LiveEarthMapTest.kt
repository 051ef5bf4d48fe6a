/*
 * Robolectric tests of the live earth map screen. The first GPS fix is marked and centred, and the
 * panel buttons set map type, traffic, zoom and tilt. A place picked in the search screen is
 * geocoded and marked, Street View and nearby searches go to Google Maps, and a destroyed screen
 * takes no more fixes. Before each test, fine location is granted, GPS is switched on, a fix is
 * simulated, and the static Mian_Activity coordinates are zeroed. GazetteerGeocoder answers place
 * lookups from the addresses each test adds.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.earthMap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.GazetteerGeocoder
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.onScreen
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.main.Mian_Activity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.savedaddress.ShareAddressActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.place.PlacesActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoder::class])
class LiveEarthMapTest {
    private val handler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * The simulated fix that tests expect the screen to mark and centre on.
     */
    private val fix = LatLng(48.8566, 2.3522)

    @Before
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // simulateLocation sets the last known location and also notifies registered listeners.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis()
        })
        // These coordinates are static and outlive a test, so they are zeroed before each one.
        Mian_Activity.latitude = 0.0
        Mian_Activity.longitude = 0.0
    }

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // The geocoder list is static and shared, so it is emptied between tests.
        GazetteerGeocoder.addresses.clear()
    }

    /**
     * Idling after setup lets the posted map and location callbacks run before the test inspects
     * the map.
     */
    private fun open(): LiveEarthMap {
        val activity = Robolectric.buildActivity(LiveEarthMap::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun LiveEarthMap.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun firstFixIsMarkedAndCentred() {
        val map = open().googleMap
        assertEquals(listOf(fix), map.markers.map { it.position })
        assertEquals(fix, map.cameraPosition.target)
        // The screen centres on a fix at zoom 15.
        assertEquals(15f, map.cameraPosition.zoom)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun mapControlsSetTypeTrafficTiltZoomAndPanel() {
        val activity = open()
        val map = activity.googleMap
        val panel = activity.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        // The buttons are checked with the panel expanded, and idling lets the expansion settle.
        panel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        shadowOf(Looper.getMainLooper()).idle()
        for (id in listOf(R.id.current_location_map, R.id.street, R.id.twod, R.id.zoomIn, R.id.zoomOut, R.id.normal, R.id.terrain,
            R.id.satellite, R.id.hybrid, R.id.traffic, R.id.shareAddress, R.id.food, R.id.atm, R.id.shop, R.id.airport)) {
            // The resource entry name labels any failure with the button that is off screen.
            assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).onScreen())
        }
        // Each type button sets its map type and collapses the panel again.
        for ((id, type) in listOf(R.id.terrain to GoogleMap.MAP_TYPE_TERRAIN, R.id.satellite to GoogleMap.MAP_TYPE_SATELLITE,
            R.id.hybrid to GoogleMap.MAP_TYPE_HYBRID, R.id.normal to GoogleMap.MAP_TYPE_NORMAL)) {
            activity.tap(id)
            assertEquals(type, map.mapType)
            assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
        }
        // Traffic toggles: the first tap enables it and shows the traffic image, and the second
        // disables it.
        activity.tap(R.id.traffic)
        assertTrue(map.isTrafficEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trafficimg).visibility)
        activity.tap(R.id.traffic)
        assertEquals(false, map.isTrafficEnabled)
        // Zoom moves in steps of one from 15: in to 16, then out twice to 14.
        activity.tap(R.id.zoomIn)
        assertEquals(16f, map.cameraPosition.zoom)
        activity.tap(R.id.zoomOut)
        activity.tap(R.id.zoomOut)
        assertEquals(14f, map.cameraPosition.zoom)
        Mian_Activity.latitude = fix.latitude
        Mian_Activity.longitude = fix.longitude
        // twod alternates: the first tap tilts to 80 at zoom 17, and the second returns to zoom
        // 15.
        activity.tap(R.id.twod)
        assertEquals(80f, map.cameraPosition.tilt)
        assertEquals(17f, map.cameraPosition.zoom)
        activity.tap(R.id.twod)
        assertEquals(15f, map.cameraPosition.zoom)
    }

    @Test
    fun panelOpensAndCloses() {
        val activity = open()
        val panel = activity.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        // Child 1 of a SlidingUpPanelLayout is the sliding panel; each tap on it switches between
        // expanded and collapsed.
        panel.getChildAt(1).performClick()
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.panelState)
        panel.getChildAt(1).performClick()
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
    }

    @Test
    fun searchedPlaceIsMarkedThenSharedAndMyLocationReturns() {
        GazetteerGeocoder.addresses.add(Address(java.util.Locale.UK).apply { featureName = "Berlin"; latitude = 52.52; longitude = 13.405 })
        val activity = open()
        activity.tap(R.id.cv)
        // The search card starts PlacesActivity for a result, with nav set to earth.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlacesActivity::class.java.name, search.intent.component!!.className)
        assertEquals("earth", search.intent.getStringExtra("nav"))
        // The result carries only the place name. The screen geocodes it by name, which the shadow
        // matches to the Berlin featureName.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("placeName", "Berlin"))
        val map = activity.googleMap
        // Afterwards only the searched place is marked, and the fix marker is gone.
        assertEquals(listOf(LatLng(52.52, 13.405)), map.markers.map { it.position })
        assertEquals("Berlin", activity.findViewById<android.widget.TextView>(R.id.text).text.toString())

        // Share sends the searched place's coordinates, not those of the fix.
        activity.tap(R.id.shareAddress)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ShareAddressActivity::class.java.name, share.component!!.className)
        assertEquals(52.52, share.getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals(13.405, share.getDoubleExtra("long", 0.0), 1e-9)

        // My-location moves the camera back to the fix and adds a marker there as the newest one.
        activity.tap(R.id.current_location_map)
        assertEquals(fix, map.cameraPosition.target)
        assertEquals(fix, map.markers.last().position)
    }

    @Test
    fun withoutAFixAtStartAPickedPlaceThenALaterGpsFixAreMarked() {
        GazetteerGeocoder.addresses.add(Address(java.util.Locale.UK).apply { featureName = "Berlin"; latitude = 52.52; longitude = 13.405 })
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        // With location off, the screen starts without a fix.
        manager.setLocationEnabled(false)
        val activity = open()
        activity.tap(R.id.cv)
        var search = shadowOf(activity).nextStartedActivityForResult
        // Other activities can start before the search screen when location is off, so the loop
        // skips ahead to PlacesActivity.
        while (search.intent.component?.className != PlacesActivity::class.java.name) search = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("placeName", "Berlin"))
        val map = activity.googleMap
        assertEquals(listOf(LatLng(52.52, 13.405)), map.markers.map { it.position })

        // A fix that arrives later reaches the screen's listener, and the my-location button then
        // uses it.
        manager.setLocationEnabled(true)
        val later = LatLng(48.86, 2.34)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = later.latitude; longitude = later.longitude; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        activity.tap(R.id.current_location_map)
        assertEquals(later, map.cameraPosition.target)
        assertEquals(later, map.markers.last().position)
    }

    @Test
    fun closedMapTakesNoMoreFixes() {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        val manager = shadowOf(locationManager)
        // Clearing every provider's last location means the screen starts with no fix, so the only
        // coordinates on offer come from the update simulated below.
        for (provider in locationManager.allProviders) manager.setLastKnownLocation(provider, null)
        val controller = Robolectric.buildActivity(LiveEarthMap::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // After pause, stop and destroy, the update simulated next must change nothing.
        controller.pause().stop().destroy()
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // currentlat keeps its default of 0.0, and no marker is added.
        assertEquals(0.0, activity.currentlat, 0.0)
        assertEquals(emptyList<LatLng>(), activity.googleMap.markers.map { it.position })
    }

    @Test
    fun streetViewOpensAtCameraCentreOnlyWithMaps() {
        val activity = open()
        activity.tap(R.id.street)
        // Without the Maps package installed, a tap on Street View starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Installing the Maps package is enough here; no resolve info is added.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.maps"; enabled = true }
        })
        activity.tap(R.id.street)
        // The camera target is the fix, so Street View opens at its coordinates.
        assertEquals("google.streetview:cbll=${fix.latitude},${fix.longitude}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun nearbyButtonsSearchInMaps() {
        val activity = open()
        // Each nearby button sends a geo query around 0,0 with a fixed search word, which must
        // match the screen's string exactly.
        for ((id, query) in listOf(R.id.food to "Resturants", R.id.atm to "ATM", R.id.shop to "shops", R.id.airport to "Airport")) {
            activity.tap(id)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("geo:0,0?q=$query", intent.dataString)
            // package is backquoted because it is a Kotlin keyword; setting it addresses the query
            // to the Maps app only.
            assertEquals("com.google.android.apps.maps", intent.`package`)
        }
    }
}
