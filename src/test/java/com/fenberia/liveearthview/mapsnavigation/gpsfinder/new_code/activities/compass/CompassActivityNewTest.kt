/*
 * Feeds fake accelerometer and magnetometer readings to the compass screen through Robolectric's
 * sensor manager. It checks the degree text, the field strength and the needle rotation once the
 * location progress dialog has closed.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.compass

import android.app.ProgressDialog
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassActivityNewTest {
    /**
     * The application's SensorManager; send() builds a SensorEvent of the given sensor type and
     * values and delivers it to every registered listener.
     */
    private val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)

    private fun send(type: Int, vararg values: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build())

    @Test
    fun needleDegreesAndFieldFollowTheSensors() {
        // Both sensors are added before the activity is built, so it can find and register for
        // them during setup.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        device(48.8584, 2.2945)
        val activity = Robolectric.buildActivity(CompassActivityNew::class.java).setup().get()
        assertEquals("Fetching Location...", shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The field strength is the vector length, sqrt(30² + 0² + 40²) = 50, shown as 50.0 µT.
        // With gravity straight along z, the test expects a heading of 90° and a needle turned the
        // opposite way, to -90.
        send(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f)
        assertEquals("90°", activity.findViewById<TextView>(R.id.degree).text.toString())
        assertEquals("50.0 µT", activity.findViewById<TextView>(R.id.magnetic).text.toString())
        assertEquals(-90f, activity.findViewById<ImageView>(R.id.needle).rotation)

        activity.findViewById<ImageView>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }
}
