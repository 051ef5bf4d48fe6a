/*
 * Shows one full-size wallpaper chosen on the list screen and lets the user act on it through the
 * set button. onCreate builds the binding from the inflated layout, reads the category, name and
 * URL extras, and derives a cache path of the form category/name/fileName under cacheDir. A bitmap
 * that already decodes from that path goes straight to showBitmap. Otherwise a
 * WallpaperDownloadTask on a new thread gets the URL, this activity and the target file. Within
 * this class, showBitmap is the only place that swaps the loading views for the image and records
 * currentBitmap.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.monetization.ads.exo.drm.WallpaperDownloadTask
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import jf.ActivityShowWallpaperBinding
import kf.StreetViewBackOrWallpaperClickListener
import vl.ViewFinder
import java.io.File

class ShowWallpaperActivity : AppCompatActivity() {

    /**
     * Holds the last bitmap passed to showBitmap, and stays null until showBitmap has run at least
     * once.
     */
    var currentBitmap: Bitmap? = null

    private val TAG = "ShowWallpaperActivity"

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityShowWallpaperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every view of the layout is required; the first missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_show_wallpaper, null, false)
        val btnSetWallpaper = ViewFinder.findChildViewById(view, R.id.btnSetWallpaper) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnSetWallpaper)
            )
        val loadingProgress = ViewFinder.findChildViewById(view, R.id.loading_progress) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loading_progress)
            )
        val textProgress = ViewFinder.findChildViewById(view, R.id.textProgress) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textProgress)
            )
        val viewWallpaper = ViewFinder.findChildViewById(view, R.id.viewWallpaper) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewWallpaper)
            )
        binding = ActivityShowWallpaperBinding(
            view as ConstraintLayout,
            btnSetWallpaper,
            loadingProgress,
            textProgress,
            viewWallpaper
        )
        setContentView(binding.root)

        val name = intent.getStringExtra("name")
        val category = intent.getStringExtra("category")
        val wallpaper = intent.getStringExtra("wallpaper")

        // Spaces become %20 so the key works as a URL: ".../Mount Fuji/Original/a.jpg" turns into
        // ".../Mount%20Fuji/Original/a.jpg". A missing extra stays null here rather than failing.
        val wallpaperUrlKey = intent.getStringExtra("wallpaperUrlKey")?.replace(" ", "%20")

        Log.e(TAG, "onCreate: $wallpaperUrlKey")
        // Both extras are required from here on
        category!!
        name!!
        // The file name is everything after the last slash. With no slash, lastIndexOf gives -1
        // and the +1 keeps the whole string, and a null key yields the text "null" through
        // toString().
        val fName = wallpaperUrlKey.toString().substring(
            wallpaperUrlKey.toString().lastIndexOf('/') + 1
        )
        Log.e(TAG, "file name  " + fName)

        var folderName = "$category/$name/"

        // mkdirs creates the category and name levels in one call; the folder has to exist before
        // anything can be stored at the path built below.
        if (!File(cacheDir, folderName).exists()) {
            File(cacheDir, folderName).mkdirs()
        }

        // Derived the same way as fName, so the cached file keeps the encoded form of the name,
        // e.g. "a%20b.jpg" rather than "a b.jpg".
        val fileName = wallpaperUrlKey.toString().substring(
            wallpaperUrlKey.toString().lastIndexOf('/') + 1
        )
        // This is the same category/name folder created above. A key already stored there is
        // decoded from disk instead of being handed to the background thread; a stored file that
        // does not decode (corrupt or partly written) is downloaded again over it.
        val file = File(cacheDir, "$category/$name/$fileName")

        val cached = if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        if (cached != null) {
            showBitmap(cached)
        } else {
            // The task runs on a plain Thread that is not tied to the activity lifecycle, and it
            // is given the activity itself along with the target file.
            Thread(
                WallpaperDownloadTask(
                    wallpaperUrlKey.toString(),
                    this, file, 1
                )
            ).start()
        }

        binding.btnSetWallpaper.setOnClickListener(
            StreetViewBackOrWallpaperClickListener(
                this, 12
            )
        )
    }

    /**
     * Replaces the progress text and spinner with the image and makes the set button visible,
     * which in this class happens only here. Any exception while touching the views is printed and
     * swallowed, so the loading views stay on screen.
     */
    fun showBitmap(bitmap: Bitmap) {
        try {
            currentBitmap = bitmap
            binding.viewWallpaper.setImageBitmap(bitmap)
            binding.textProgress.visibility = View.GONE
            binding.loadingProgress.visibility = View.GONE
            binding.btnSetWallpaper.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
