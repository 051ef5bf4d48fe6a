// Stand-in for the Mapbox Maps SDK's location puck types: the images and scale expression are only recorded.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
) : LocationPuck()

enum class PuckBearingSource { HEADING, COURSE }
