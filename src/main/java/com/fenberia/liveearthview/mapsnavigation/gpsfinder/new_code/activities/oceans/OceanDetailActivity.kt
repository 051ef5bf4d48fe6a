/*
 * Shows the details of one ocean, picked by its index in DataUtils.getOceansData(), which arrives
 * as the "position" extra. onCreate inflates the layout by hand and requires every listed view to
 * exist. It builds OceanDetailBinding from the views it needs, then fills the texts and loads the
 * picture with Glide. The back button and the street-view label each get a listener built from
 * this activity and a different code, 7 and 8, and those listener classes decide what a tap does.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import jf.OceanDetailBinding
import kf.StreetViewBackOrWallpaperClickListener
import kf.SearchOrBackClickListener
import kg.OceanModel
import utils.DataUtils
import views.ViewFinder

class OceanDetailActivity : AppCompatActivity() {
    lateinit var binding: OceanDetailBinding

    lateinit var oceanModel: OceanModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_ocean_detail, null, false)
        // Same lookup as a required-view check, through ViewFinder. A missing id throws with the
        // resource name, so a layout mismatch fails while the screen is being built.
        fun <T : View> findRequiredView(id: Int): T =
            ViewFinder.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivBack = findRequiredView<ImageView>(R.id.ivBack)
        // Lookups without a val only check that the view is present and are left out of the
        // binding.
        findRequiredView<ImageView>(R.id.ivBg)
        val ivImage = findRequiredView<ShapeableImageView>(R.id.ivImage)
        findRequiredView<TextView>(R.id.tvActivityTitle)
        val tvAvgDepth = findRequiredView<TextView>(R.id.tvAvgDepth)
        val tvIcelands = findRequiredView<TextView>(R.id.tvIcelands)
        val tvInfo = findRequiredView<TextView>(R.id.tvInfo)
        val tvLocation = findRequiredView<TextView>(R.id.tvLocation)
        val tvMaxDepth = findRequiredView<TextView>(R.id.tvMaxDepth)
        val tvOceanName = findRequiredView<TextView>(R.id.tvOceanName)
        val tvStreetView = findRequiredView<TextView>(R.id.tvStreetView)
        val tvSurfaceArea = findRequiredView<TextView>(R.id.tvSurfaceArea)
        findRequiredView<TextView>(R.id.tvTitleAvgDepth)
        findRequiredView<TextView>(R.id.tvTitleIcelands)
        findRequiredView<TextView>(R.id.tvTitleInfo)
        findRequiredView<TextView>(R.id.tvTitleLocation)
        findRequiredView<TextView>(R.id.tvTitleMaxDepth)
        findRequiredView<TextView>(R.id.tvTitleSurfaceArea)
        val vAvgDepth = findRequiredView<View>(R.id.vAvgDepth)
        val vIcelands = findRequiredView<View>(R.id.vIcelands)
        val vInfo = findRequiredView<View>(R.id.vInfo)
        val vLocation = findRequiredView<View>(R.id.vLocation)
        val vMaxDepth = findRequiredView<View>(R.id.vMaxDepth)
        val vSurfaceArea = findRequiredView<View>(R.id.vSurfaceArea)
        // The argument order must match OceanDetailBinding's constructor. Reordering it would swap
        // views of the same type, such as the TextViews, without any error.
        binding = OceanDetailBinding(
            view as ConstraintLayout, ivBack, ivImage, tvAvgDepth, tvIcelands, tvInfo, tvLocation,
            tvMaxDepth, tvOceanName, tvStreetView, tvSurfaceArea, vAvgDepth, vIcelands, vInfo,
            vLocation, vMaxDepth, vSurfaceArea
        )

        setContentView(binding.root)
        // With no extras at all, position is null and the !! below throws. With extras but no
        // "position" key, it defaults to 0, the first ocean.
        val position = intent.extras?.getInt("position", 0)
        // An index outside the ocean data throws here, before any view is filled.
        oceanModel = DataUtils.getOceansData()[position!!]
        binding.ivBack.setOnClickListener(SearchOrBackClickListener(this, 7))
        // Glide is tied to the application context, so this load is not cancelled when the
        // activity is destroyed.
        Glide.with(applicationContext).load(oceanModel.imageUrl).into(binding.ivImage)
        binding.tvOceanName.text = oceanModel.name
        binding.tvInfo.text = oceanModel.info
        binding.tvSurfaceArea.text = oceanModel.surfaceArea
        binding.tvAvgDepth.text = oceanModel.avgDepth
        binding.tvMaxDepth.text = oceanModel.maxDepth
        binding.tvIcelands.text = oceanModel.icelands
        // The coordinates are inserted as they are. For example, latitude 0.0 and longitude -160.0
        // give "Lat: 0.0 , Lon: -160.0".
        binding.tvLocation.text = "Lat: ${oceanModel.latitude} , Lon: ${oceanModel.longitude}"
        binding.tvStreetView.setOnClickListener(StreetViewBackOrWallpaperClickListener(this, 8))
    }
}
