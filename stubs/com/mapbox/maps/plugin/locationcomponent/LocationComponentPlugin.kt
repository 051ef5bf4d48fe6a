// Stand-in for the Mapbox Maps SDK's location component plugin: it records the puck settings and its listeners
// (location2 is the same plugin under the SDK's second interface).
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.PuckBearingSource

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: com.mapbox.geojson.Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
}

class LocationComponentPlugin {
    val settings = LocationComponentSettings()
    var locationPuck: LocationPuck? = null
    var puckBearingSource = PuckBearingSource.HEADING
    val positionListeners = LinkedHashSet<OnIndicatorPositionChangedListener>()
    val bearingListeners = LinkedHashSet<OnIndicatorBearingChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.add(listener)

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.remove(listener)

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) = bearingListeners.add(listener)

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) = bearingListeners.remove(listener)
}

val MapView.location: LocationComponentPlugin get() = locationPlugin

val MapView.location2: LocationComponentPlugin get() = locationPlugin
