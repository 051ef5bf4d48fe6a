/*
 * Checks the compass screen end to end. With a fix granted and both sensors added before the
 * screen is built, one accelerometer event and one magnetometer event set the heading text, the
 * field strength and the needle's rotation. The map then holds one marker at the fix.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.grantLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassEarthMapTest {
    @Test
    fun needleFollowsSensorsAndMapMarksTheFix() {
        grantLocation(48.8584, 2.2945)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val activity = Robolectric.buildActivity(CompassEarthMap::class.java).setup().get()
        // Idling runs the location and map callbacks posted during setup.
        shadowOf(Looper.getMainLooper()).idle()

        // Lying flat with magnetic north along the device's x axis: the top points west.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build(), accelerometer)
        // The field strength is the length of the vector: sqrt(30² + 0² + (-40)²) = 50 µT.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(30f, 0f, -40f)).build(), magnetometer)
        assertEquals("270°", activity.findViewById<TextView>(R.id.degree).text.toString())
        assertEquals("50 µT", activity.findViewById<TextView>(R.id.magnetic).text.toString())
        // The needle is rotated by minus the heading, so a heading of 270 gives -270.
        assertEquals(-270f, activity.findViewById<android.view.View>(R.id.needle).rotation)

        // single() fails unless exactly one marker is on the map.
        val marker = activity.googlemap!!.markers.single()
        assertEquals("Current Position", marker.title)
        assertEquals(48.8584, marker.position.latitude, 1e-9)
    }
}
