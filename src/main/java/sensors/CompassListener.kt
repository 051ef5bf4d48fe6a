package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Compass readings: the latest accelerometer and magnetic-field values give the heading, which turns the needle
 * to north and is shown in degrees; the magnetic reading's strength is shown in microtesla. Views may be null.
 */
class CompassListener(
    private val sensorManager: SensorManager,
    private val needle: ImageView?,
    private val degree: TextView?,
    private val magnetic: TextView?
) : SensorEventListener {
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event.values.clone()
                val (x, y, z) = event.values
                magnetic?.text = String.format("%.1f µT", sqrt(x * x + y * y + z * z))
            }
            else -> return
        }
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, gravity ?: return, geomagnetic ?: return)) return
        val azimuth = SensorManager.getOrientation(rotation, FloatArray(3))[0]
        val heading = (Math.toDegrees(azimuth.toDouble()).roundToInt() + 360) % 360
        needle?.rotation = -heading.toFloat()
        degree?.text = "$heading°"
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
