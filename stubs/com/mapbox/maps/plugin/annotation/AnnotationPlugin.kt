// Stand-in for the Mapbox Maps SDK's annotation plugin: point annotation managers that record their annotations.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin {
    val managers = ArrayList<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
