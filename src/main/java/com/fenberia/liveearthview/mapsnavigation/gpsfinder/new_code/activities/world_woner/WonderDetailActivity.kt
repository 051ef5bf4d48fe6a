/*
 * Shows the details of one world wonder chosen by index. onCreate inflates the detail layout,
 * looks up each view by ID and fails at once with a named error if one is absent, then wraps the
 * views it needs in a WonderDetailBinding and makes its root the content view. The index arrives
 * in the launching intent under "wonderPositionKey" and picks an entry from
 * DataUtils.getWorldWonders(). That entry's fields fill the text views, and Glide loads its image.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import databinding.WonderDetailBinding
import listeners.BackClickListener
import listeners.BackClearOrPanoramaClickListener
import models.WonderModel
import utils.DataUtils

class WonderDetailActivity : AppCompatActivity() {

    lateinit var binding: WonderDetailBinding
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var wonderModel: WonderModel


    companion object {
        /**
         * Index used when the intent has extras but no "wonderPositionKey" entry, so the first
         * wonder is shown.
         */
        const val DEFAULT_POSITION = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached, so the root gets no container layout params
        // until setContentView adds it.
        var rootView = layoutInflater.inflate(
            R.layout.activity_wonder_details,
            null,
            false
        )

        // Each lookup turns a null result into an exception naming the resource, so a layout
        // lacking any of these IDs fails here instead of at first use.
        val ivBack = rootView.findViewById<ImageView>(R.id.ivBack)
            ?: throw missingView(rootView, R.id.ivBack)
        val ivBg = rootView.findViewById<ImageView>(R.id.ivBg)
            ?: throw missingView(rootView, R.id.ivBg)
        val ivFlag = rootView.findViewById<ImageView>(R.id.ivFlag)
            ?: throw missingView(rootView, R.id.ivFlag)
        val ivImage = rootView.findViewById<ShapeableImageView>(R.id.ivImage)
            ?: throw missingView(rootView, R.id.ivImage)
        val tvActivityTitle = rootView.findViewById<TextView>(R.id.tvActivityTitle)
            ?: throw missingView(rootView, R.id.tvActivityTitle)
        val tvAddress = rootView.findViewById<TextView>(R.id.tvAddress)
            ?: throw missingView(rootView, R.id.tvAddress)
        val tvConstructed = rootView.findViewById<TextView>(R.id.tvConstructed)
            ?: throw missingView(rootView, R.id.tvConstructed)
        val tvHeight = rootView.findViewById<TextView>(R.id.tvHeight)
            ?: throw missingView(rootView, R.id.tvHeight)
        val tvLocation = rootView.findViewById<TextView>(R.id.tvLocation)
            ?: throw missingView(rootView, R.id.tvLocation)
        val tvStreetView = rootView.findViewById<TextView>(R.id.tvStreetView)
            ?: throw missingView(rootView, R.id.tvStreetView)
        val tvTitleAddress = rootView.findViewById<TextView>(R.id.tvTitleAddress)
            ?: throw missingView(rootView, R.id.tvTitleAddress)
        val tvTitleConstructed = rootView.findViewById<TextView>(R.id.tvTitleConstructed)
            ?: throw missingView(rootView, R.id.tvTitleConstructed)
        val tvTitleHeight = rootView.findViewById<TextView>(R.id.tvTitleHeight)
            ?: throw missingView(rootView, R.id.tvTitleHeight)
        val tvTitleLocation = rootView.findViewById<TextView>(R.id.tvTitleLocation)
            ?: throw missingView(rootView, R.id.tvTitleLocation)
        val tvWonderName = rootView.findViewById<TextView>(R.id.tvWonderName)
            ?: throw missingView(rootView, R.id.tvWonderName)
        val vAddress = rootView.findViewById<View>(R.id.vAddress)
            ?: throw missingView(rootView, R.id.vAddress)
        val vConstructed = rootView.findViewById<View>(R.id.vConstructed)
            ?: throw missingView(rootView, R.id.vConstructed)
        val vHeight = rootView.findViewById<View>(R.id.vHeight)
            ?: throw missingView(rootView, R.id.vHeight)
        val vLocation = rootView.findViewById<View>(R.id.vLocation)
            ?: throw missingView(rootView, R.id.vLocation)



        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding = WonderDetailBinding(
            rootView as ConstraintLayout,
            ivBack,
            ivImage,
            tvAddress,
            tvConstructed,
            tvHeight,
            tvLocation,
            tvStreetView,
            tvWonderName,
            vAddress,
            vConstructed,
            vHeight,
            vLocation
        )
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(BackClickListener(this, 8))

        // extras!! throws if the activity is started with no extras at all.
        val position = intent.extras!!.getInt(
            "wonderPositionKey",
            DEFAULT_POSITION
        )
        // The index must lie in 0 until the list size or this throws; it names the tapped wonder
        // only while this list's order matches the one the list screen displayed.
        wonderModel = DataUtils.getWorldWonders()[position]
        binding.tvWonderName.text = wonderModel.name
        // Glide is given the application context, so the load is not tied to this activity's
        // lifecycle.
        Glide.with(applicationContext)
            .load(wonderModel.image)
            .into(
                binding
                    .ivImage
            )
        binding.tvAddress.text = wonderModel.address
        binding.tvHeight.text = wonderModel.height
        // For latitude 27.17 and longitude 78.04 this shows "Lat: 27.17 , Lon: 78.04", with a
        // space before the comma.
        binding.tvLocation.text = "Lat: ${wonderModel.latitude} , Lon: ${wonderModel.longitude}"


        binding.tvConstructed.text = wonderModel.constructed
        binding.tvStreetView.setOnClickListener(BackClearOrPanoramaClickListener(this, 10))

    }

    // Error raised when a view required by the layout is absent.
    private fun missingView(rootView: View, id: Int) =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
