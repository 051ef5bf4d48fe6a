// Stand-in for the Mapbox Maps SDK's point annotations: a manager keeps the annotations it created.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(bitmap: Bitmap) = apply { iconImage = bitmap }
}

class PointAnnotation(val point: Point, val iconImage: Bitmap?)

class PointAnnotationManager {
    val annotations = ArrayList<PointAnnotation>()

    fun create(options: PointAnnotationOptions) = PointAnnotation(options.point!!, options.iconImage).also { annotations.add(it) }

    fun deleteAll() = annotations.clear()
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager().also { managers.add(it) }
