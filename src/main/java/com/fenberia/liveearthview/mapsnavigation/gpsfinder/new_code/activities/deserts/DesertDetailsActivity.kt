/*
 * Shows details for one desert. It reads a position from the launching intent, takes that entry
 * from DataUtils.getDesertsData(), fills the name, info, surface area and coordinate texts, and
 * loads the image with Glide. The street view button first confirms that the maps package is
 * installed and the street view package is installed and enabled. It then copies the coordinates
 * to the clipboard and opens a street view URI in the maps package; if either check fails, it
 * shows an install prompt.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import databinding.ActivityDesertDetailsBinding
import models.DesertModel
import utils.DataUtils
import views.ViewLookup

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class DesertDetailsActivity : AppCompatActivity() {
    private lateinit var desertsModel: DesertModel
    private lateinit var binding: ActivityDesertDetailsBinding

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_desert_details, null, false)

        val ivBack = ViewLookup.findChildViewById(root, R.id.ivBack) as ImageView?
        val ivBg = ViewLookup.findChildViewById(root, R.id.ivBg) as ImageView?
        val ivImage = ViewLookup.findChildViewById(root, R.id.ivImage) as ShapeableImageView?
        val tvActivityTitle = ViewLookup.findChildViewById(root, R.id.tvActivityTitle) as TextView?
        val tvDesertName = ViewLookup.findChildViewById(root, R.id.tvDesertName) as TextView?
        val tvInfo = ViewLookup.findChildViewById(root, R.id.tvInfo) as TextView?
        val tvLocation = ViewLookup.findChildViewById(root, R.id.tvLocation) as TextView?
        val tvStreetView = ViewLookup.findChildViewById(root, R.id.tvStreetView) as TextView?
        val tvSurfaceArea = ViewLookup.findChildViewById(root, R.id.tvSurfaceArea) as TextView?
        val tvTitleInfo = ViewLookup.findChildViewById(root, R.id.tvTitleInfo) as TextView?
        val tvTitleLocation = ViewLookup.findChildViewById(root, R.id.tvTitleLocation) as TextView?
        val tvTitleSurfaceArea = ViewLookup.findChildViewById(root, R.id.tvTitleSurfaceArea) as TextView?
        val vInfo = ViewLookup.findChildViewById(root, R.id.vInfo)
        // vInfo, vLocation and vSurfaceArea are looked up as plain views, without a cast, because
        // only their presence is needed.
        val vLocation = ViewLookup.findChildViewById(root, R.id.vLocation)
        val vSurfaceArea = ViewLookup.findChildViewById(root, R.id.vSurfaceArea)

        if (ivBack == null || ivBg == null || ivImage == null || tvActivityTitle == null || tvDesertName == null || tvInfo == null || tvLocation == null || tvStreetView == null || tvSurfaceArea == null || tvTitleInfo == null || tvTitleLocation == null || tvTitleSurfaceArea == null || vInfo == null || vLocation == null || vSurfaceArea == null) {
            // Report the first required view that is missing
            val missingId = when {
                // Checked in the same order as the condition, so the first missing id is the one
                // named in the exception.
                ivBack == null -> R.id.ivBack
                ivBg == null -> R.id.ivBg
                ivImage == null -> R.id.ivImage
                tvActivityTitle == null -> R.id.tvActivityTitle
                tvDesertName == null -> R.id.tvDesertName
                tvInfo == null -> R.id.tvInfo
                tvLocation == null -> R.id.tvLocation
                tvStreetView == null -> R.id.tvStreetView
                tvSurfaceArea == null -> R.id.tvSurfaceArea
                tvTitleInfo == null -> R.id.tvTitleInfo
                tvTitleLocation == null -> R.id.tvTitleLocation
                tvTitleSurfaceArea == null -> R.id.tvTitleSurfaceArea
                vInfo == null -> R.id.vInfo
                vLocation == null -> R.id.vLocation
                else -> R.id.vSurfaceArea
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        // The three title texts, the background image and the activity title are required to exist
        // but are not passed into the binding.
        binding = ActivityDesertDetailsBinding(root as ConstraintLayout, ivBack, ivImage, tvDesertName, tvInfo, tvLocation, tvStreetView, tvSurfaceArea, vInfo, vLocation, vSurfaceArea)
        setContentView(binding.rootView)

        // With extras present but no "desertPosition" key, position 0 is used; with no extras at
        // all the result is null and the !! below throws.
        val desertPosition = intent.extras?.getInt("desertPosition", DEFAULT_POSITION)

        // The position indexes directly into the list, so it must lie between 0 and the list size
        // minus one or the lookup throws.
        desertsModel = DataUtils.getDesertsData()[desertPosition!!]

        binding.ivBack.setOnClickListener {
            finish()
        }

        // LOADING IMAGE //
        Glide.with(applicationContext).load(desertsModel.image).into(binding.ivImage)

        binding.tvDesertName.text = desertsModel.name
        binding.tvInfo.text = desertsModel.info
        binding.tvSurfaceArea.text = desertsModel.surfaceArea
        // For latitude 25.0 and longitude 13.0 this shows "Lat: 25.0 , Lon: 13.0".
        binding.tvLocation.text = "Lat: ${desertsModel.latitude} , Lon: ${desertsModel.longitude}"
        binding.tvStreetView.setOnClickListener {
            val inputManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides any open soft keyboard, using the root view's window token, before leaving for
            // another app.
            inputManager.hideSoftInputFromWindow(root.windowToken, 0)

            val mapApiPackageName = "com.google.android.apps.maps"
            val streetViewPackageName = "com.google.android.street_view"

            var isStreetViewEnabled = false
            try {
                // Called only for its exception: if the maps package is not installed it throws
                // and the catch sets the flag false.
                packageManager.getApplicationInfo(mapApiPackageName, 0)
                // If the street view package is installed but disabled, the flag becomes false and
                // the install prompt is shown.
                isStreetViewEnabled = packageManager.getApplicationInfo(streetViewPackageName, 0).enabled
            } catch (e: Exception) {
                e.printStackTrace()
                isStreetViewEnabled = false
            }

            if (isStreetViewEnabled) {
                Toast.makeText(this, "Opening Map", Toast.LENGTH_LONG).show()

                val clipboardManager = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the coordinates, for example "25.0, 13.0", to the clipboard.
                val clipData = ClipData.newPlainText("text", "${desertsModel.latitude}, ${desertsModel.longitude}")
                clipboardManager.setPrimaryClip(clipData)

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("google.streetview:cbll=${desertsModel.latitude}, ${desertsModel.longitude}")
                // Restricting the intent to the maps package means no app chooser appears and only
                // that app handles the URI.
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please install Maps", Toast.LENGTH_LONG).show()
            }
        }
    }
}
