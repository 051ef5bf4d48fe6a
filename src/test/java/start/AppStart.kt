/*
 * start() first sets up device state: location fixes for both providers, two sensors with fixed
 * readings, and the first intent built from system properties. It then loops for at most
 * start.screens steps. Each step builds the current activity and repeats sensor events and 500 ms
 * looper advances until something starts an activity, the activity finishes, or the time allowance
 * runs out. report() then prints the visible texts and saves a PNG. The loop continues with the
 * started intent only if that intent names a component. Every tunable value comes from a system
 * property with a default.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import replacementserver.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (not a test; the test command skips it, README runs it):
 * starts the replacement server, plays the device (location permission, a GPS fix, network on, an accelerometer and a
 * magnetic field sensor reading a phone lying flat in the field -Dstart.field=X,Y,Z µT), launches the launcher activity
 * from the manifest, or the screen named by -Dstart.screen with -Dstart.extras=KEY=VALUE,...,
 * runs the looper, prints each screen's visible texts, writes its PNG under target/screens and
 * follows each activity that it starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Both fine and coarse location are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        // Both GPS and network providers get the same fix, so a lookup by either provider finds a
        // position.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).simulateLocation(Location(provider).apply {
                // The coordinates come from start.lat and start.lng; a value that is not a number
                // throws NumberFormatException before anything launches.
                latitude = System.getProperty("start.lat", "40.7580").toDouble()
                longitude = System.getProperty("start.lng", "-73.9855").toDouble()
                // Accuracy is given in metres.
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val sensors = shadowOf(sensorManager)
        // start.field is three comma-separated floats, each trimmed before parsing.
        val field = System.getProperty("start.field", "0,22,-40").split(',').map { it.trim().toFloat() }.toFloatArray()
        // Each new shadow sensor is registered and paired with the values it will replay; 9.81 on
        // z is gravity along the z axis.
        val readings = listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f), Sensor.TYPE_MAGNETIC_FIELD to field)
            .map { (type, values) -> ShadowSensor.newInstance(type).also { sensors.addSensor(it) } to values }

        // An empty start.screen takes the manifest's launcher intent, and the !! fails if there is
        // none. A name starting with "." gets the package name prefixed, so ".X" becomes
        // "<package>.X"; any other name is used as the full class name.
        var intent = System.getProperty("start.screen").orEmpty().let { screen ->
            if (screen.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            else Intent().setComponent(ComponentName(app.packageName,
                if (screen.startsWith(".")) app.packageName + screen else screen))
        }
        // Entries without '=' are dropped, and each remaining one becomes a string extra split at
        // its first '=', so "a=b=c" gives key a with value "b=c"; values cannot contain commas.
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        // The allowance per screen is given in seconds, 25 by default.
        val seconds = System.getProperty("start.seconds", "25").toLong()
        val out = File(System.getProperty("start.out", "target/screens")).apply { mkdirs() }

        repeat(System.getProperty("start.screens", "6").toInt()) { step ->
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            var next: Intent? = null
            var waited = 0L
            while (next == null && waited < seconds * 1000 && !activity.isFinishing) {
                Thread.sleep(100) // real time for background downloads to land
                sensorManager.unregisterListener(null as SensorEventListener?) // a phone refuses a null listener
                // Each round, the listeners of both sensors receive their readings again.
                readings.forEach { (sensor, values) ->
                    sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor)
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // waited counts looper time only, at 500 ms a round, so the default 25 s allows at
                // most 50 rounds, about 5 s of real sleeping.
                waited += 500
                // The application-level queue is checked first, then the activity's own queue.
                next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            }
            report(step, activity, out)
            // The run stops when nothing was started, or when the started intent names no
            // component, such as an implicit view intent.
            if (next?.component == null) return
            println("-> starts ${next.component!!.className}")
            // The next step builds its screen from this intent.
            intent = next
        }
    }

    private fun report(step: Int, activity: Activity, out: File) {
        val root = activity.window.decorView
        println("== Screen ${step + 1}: ${activity.javaClass.name}")
        texts(root).forEach { println("   $it") }
        // A decor view that was never laid out gets 1080×2340; it is then measured and laid out at
        // exactly that size so that draw produces a full frame.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 2340
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Files are named by step number and simple class name, such as "1-<name>.png", so a rerun
        // overwrites the previous screens.
        val file = File(out, "${step + 1}-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   PNG: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown, including one under a
     * hidden ancestor, contributes nothing. Only non-blank TextViews are listed, and that includes
     * subclasses such as Button and EditText.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
