/*
 * Drives CompassEarthMap with sensor events sent through the shadow of Robolectric's sensor
 * manager, with the device fix set by device(). One reading pair becomes the heading text, the
 * field strength and the needle's rotation. After a second of looper time the map is centred on
 * the fix and the location dialog is gone. The second test checks that the activity's
 * compassListener leaves the sensor manager on pause and comes back on resume.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.old_code.compass

import android.app.ProgressDialog
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.onScreen
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CompassEarthMapTest {
    /**
     * The application's SensorManager, the one the activity uses, so events sent here reach its
     * listeners.
     */
    private val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)

    init {
        // Runs for each test instance, before any activity is built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /**
     * Each event carries a new sensor of the given type, and listeners tell readings apart only by
     * that type.
     */
    private fun send(type: Int, vararg values: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build())

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun readingsGiveTheHeadingAndTheMapCentresOnTheFix() {
        device(48.8584, 2.2945)
        val activity = Robolectric.buildActivity(CompassEarthMap::class.java).setup().get()
        // Right after setup, the dialog says it is fetching the location.
        assertEquals("Fetching Location...", shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message)
        assertTrue(activity.findViewById<ImageView>(R.id.needle).onScreen())

        // lying flat, top towards east: north (and down) lies to the device's left
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The field's strength is √(30² + 0² + 40²) = 50 µT, shown with one decimal.
        send(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f)
        assertEquals("90°", activity.findViewById<TextView>(R.id.degree).text.toString())
        assertEquals("50.0 µT", activity.findViewById<TextView>(R.id.magnetic).text.toString())
        // The needle turns by minus the heading, so 90° becomes -90°.
        assertEquals(-90f, activity.findViewById<ImageView>(R.id.needle).rotation)

        // One second of looper time, then everything still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        for (id in listOf(R.id.mapViewCompass, R.id.degree, R.id.magnetic)) {
            assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).onScreen())
        }
        val center = activity.binding.mapViewCompass.getMapboxMap().cameraState.center!!
        // Mapbox points list longitude before latitude.
        assertEquals(listOf(2.2945, 48.8584), center.coordinates())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun sensorsStopOnPauseAndBackCloses() {
        val controller = Robolectric.buildActivity(CompassEarthMap::class.java).setup()
        // setup() has created the listener, so it is not null here.
        val listener = controller.get().compassListener!!
        controller.pause()
        // hasListener looks for this exact object, so resume must register the same listener
        // again.
        assertFalse(shadowOf(sensors).hasListener(listener))
        controller.resume()
        assertTrue(shadowOf(sensors).hasListener(listener))
        controller.get().findViewById<ImageView>(R.id.backBtn).performClick()
        assertTrue(controller.get().isFinishing)
    }
}
