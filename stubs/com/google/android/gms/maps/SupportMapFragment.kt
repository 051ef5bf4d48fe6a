// Stand-in for Google Play services Maps' SupportMapFragment, whose real map never becomes ready without the Play
// services app: a plain view that draws the stand-in GoogleMap (a colour per map type, traffic as a band, markers as
// dots around the camera target) and hands the map to getMapAsync's callback on the main looper.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapSurface(inflater.context).also { map = GoogleMap(it); it.map = map }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { map?.let { callback.onMapReady(it) } }
    }

    private class MapSurface(context: Context) : View(context) {
        var map: GoogleMap? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val map = map ?: return
            canvas.drawColor(COLOURS[map.mapType.coerceIn(0, COLOURS.size - 1)])
            if (map.isTrafficEnabled) {
                paint.color = Color.rgb(229, 57, 53)
                canvas.drawRect(0f, height * 0.48f, width.toFloat(), height * 0.52f, paint)
            }
            val camera = map.cameraPosition
            val scale = 256 * 2.0.pow(camera.zoom.toDouble())
            paint.color = Color.rgb(198, 40, 40)
            for (marker in map.markers) {
                val x = width / 2 + (marker.position.longitude - camera.target.longitude) / 360 * scale
                val y = height / 2 + (mercatorY(camera.target.latitude) - mercatorY(marker.position.latitude)) * scale
                canvas.drawCircle(x.toFloat(), y.toFloat(), 14f, paint)
            }
        }

        private fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / (2 * PI)

        companion object {
            /** Background for MAP_TYPE_NONE, NORMAL, SATELLITE, TERRAIN and HYBRID. */
            val COLOURS = intArrayOf(Color.LTGRAY, Color.rgb(232, 240, 220), Color.rgb(46, 64, 48), Color.rgb(214, 196, 160), Color.rgb(70, 90, 60))
        }
    }
}
