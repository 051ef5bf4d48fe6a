// Stand-in for the Mapbox Maps SDK's gestures plugin: it records the move listeners (no gestures are recognised).
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin {
    val moveListeners = LinkedHashSet<OnMoveListener>()

    fun addOnMoveListener(listener: OnMoveListener) = moveListeners.add(listener)

    fun removeOnMoveListener(listener: OnMoveListener) = moveListeners.remove(listener)
}

val MapView.gestures: GesturesPlugin get() = gesturesPlugin
