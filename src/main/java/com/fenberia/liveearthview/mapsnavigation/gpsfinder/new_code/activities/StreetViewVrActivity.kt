/*
 * Shows a street-view panorama image in a VR panorama view, building its address from two intent
 * extras and loading it off the main thread. IntentFactory writes the extras that onCreate reads
 * back. onCreate builds the binding, then starts the work through FetchStreetViewCoroutine.
 * loadPanoramaImage hands a bitmap to the panorama view and hides the progress views. The binding
 * is set in onCreate before any lifecycle method below uses it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import databinding.ActivityStreetVrViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lambdas.FetchStreetViewCoroutine

class StreetViewVrActivity : AppCompatActivity() {

    lateinit var binding: ActivityStreetVrViewBinding
    /**
     * Joined with the typeName and imageName extras as baseUrl/typeName/imageName; for typeName
     * "airports" and imageName "x.jpg" the link ends in /streetView/airports/x.jpg.
     */
    val baseUrl = "https://storage.example/public/streetView"

    companion object {
        const val sentinel = 0
        /**
         * Changes views, so it must run on the main thread, and it needs onCreate to have set the
         * binding first. TYPE_MONO treats the bitmap as one panorama rather than a stereo pair. In
         * this class, only this method hides the progress text and bar.
         */
        fun loadPanoramaImage(activity: StreetViewVrActivity, img: Bitmap?) {
            Log.d("StreetViewVrActivity", "loadPanoramaImage() executed")
            val options = VrPanoramaView.Options()
            options.inputType = VrPanoramaView.Options.TYPE_MONO
            activity.binding.viewPanaroma.loadImageFromBitmap(img, options)
            activity.binding.textProgress.visibility = View.GONE
            activity.binding.loadingProgress.visibility = View.GONE
        }
    }

    object IntentFactory {
        /**
         * The extra keys written here must match the ones onCreate reads.
         */
        fun createIntent(context: Context?, typeName: String?, imageName: String): Intent {
            Log.d("StreetViewVrActivity", "getIntentForStreetVRActivity() executed")
            val intent = Intent(context, StreetViewVrActivity::class.java)
            intent.putExtra("typeName", typeName)
            intent.putExtra("imageName", imageName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_street_vr_view, null, false)

        // Fails the same way a generated view binding does when a child view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val loadingProgress = findRequiredView<ProgressBar>(R.id.loading_progress)
        val textProgress = findRequiredView<TextView>(R.id.textProgress)
        val viewPanaroma = findRequiredView<VrPanoramaView>(R.id.viewPanaroma)
        val root = view as ConstraintLayout
        binding = ActivityStreetVrViewBinding(root, loadingProgress, textProgress, viewPanaroma)
        setContentView(root)
        // Without extras no download starts, and the progress views keep the state the layout
        // gives them.
        intent.extras?.run {
            val typeName = getString("typeName")
            val imageName = getString("imageName")
            Log.e("mainLink", "onCreate: $baseUrl/$typeName/$imageName")
            // Cancelled with the screen, so a late download no longer reaches its views
            lifecycleScope.launch(Dispatchers.IO) {
                // A missing extra appears as the text null in this path, since Kotlin string
                // templates render null that way.
                val link = "$baseUrl/$typeName/$imageName"
                withContext(Dispatchers.IO, FetchStreetViewCoroutine(this@StreetViewVrActivity, link))
            }
        }
    }

    // The panorama view renders only while the screen is resumed and is shut down with it
    override fun onPause() {
        binding.viewPanaroma.pauseRendering()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewPanaroma.resumeRendering()
    }

    override fun onDestroy() {
        binding.viewPanaroma.shutdown()
        super.onDestroy()
    }
}
