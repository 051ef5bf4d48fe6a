/*
 * Each event refreshes one of two cached vectors, and the heading is recomputed only once both an
 * accelerometer and a magnetic reading have arrived; the field strength label updates on every
 * magnetic event.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Compass from the accelerometer and magnetic field readings: turns the needle to north and writes the heading in
 * degrees and the field strength in µT.
 */
class MySensorEventListener(
    private val sensorManager: SensorManager,
    private val needle: ImageView?,
    private val degree: TextView?,
    private val magnetic: TextView?,
) : SensorEventListener {
    /**
     * Latest reading per sensor, kept across events since each event carries only one sensor's
     * values.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> event.values.copyInto(gravity, endIndex = 3).also { hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                event.values.copyInto(geomagnetic, endIndex = 3).also { hasGeomagnetic = true }
                // Vector length, e.g. (30, 0, -40) gives 50 µT.
                val strength = sqrt(geomagnetic.map { it * it }.sum())
                magnetic?.text = "${strength.roundToInt()} µT"
            }
        }
        val rotation = FloatArray(9)
        // No heading is produced while either reading is missing or when getRotationMatrix rejects
        // the input.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // Maps radians to 0..359, e.g. -90° becomes 270, and 359.6 rounds to 360 and wraps to 0.
        val azimuth = (Math.toDegrees(orientation[0].toDouble()).roundToInt() + 360) % 360
        needle?.rotation = -azimuth.toFloat()
        degree?.text = "$azimuth°"
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
