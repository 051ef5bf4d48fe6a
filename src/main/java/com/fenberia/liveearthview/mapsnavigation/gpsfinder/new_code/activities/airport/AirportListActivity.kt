/*
 * Lists the famous airports in random order with a banner ad above. The list from DataUtils is
 * shuffled and handed to AirportAdapter. The adapter's listener turns a tapped position into one
 * of three screens: a wallpaper list, the airport detail screen, or the street-view panorama.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport

import adapters.AirportAdapter
import ads.AdHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import utils.DataUtils
import databinding.PlaceListBinding
import lambdas.AirportListBackClickListener
import model.AirportModel
import java.util.Collections

class AirportListActivity : AppCompatActivity() {
    lateinit var binding: PlaceListBinding
    lateinit var adapter: AirportAdapter

    companion object {
        const val sentinel = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_famous_air_port, null, false)

        // Fails the same way a generated view binding does when a child view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = findRequiredView<LinearLayout>(R.id.adLayout)
        val ivBack = findRequiredView<ImageView>(R.id.ivBack)
        val rvList = findRequiredView<RecyclerView>(R.id.rvList)
        val tvActivityTitle = findRequiredView<TextView>(R.id.tvActivityTitle)
        binding = PlaceListBinding(view as ConstraintLayout, adLayout, ivBack, rvList, tvActivityTitle, 0)
        setContentView(binding.root)

        // Needs the binding in place, since the banner goes into its adLayout.
        AdHelper.loadBanner(this, binding.adLayout)

        binding.ivBack.setOnClickListener(AirportListBackClickListener(this, 5))
        val models: ArrayList<AirportModel> = DataUtils.getAirports()
        // Shuffles in place, so the positions the adapter reports are indexes into this shuffled
        // order, and the callbacks below look them up in the same list.
        Collections.shuffle(models)

        adapter = AirportAdapter(applicationContext, models, object : AirportAdapter.AirportAdapterListener {
            override fun onWallpaperClick(position: Int) {
                val category = "Famous Airports"
                val imageName = models[position].name
                // Uses the airport's name, while the street-view branch below uses its
                // streetViewImage.
                startActivity(WallpaperListActivity.IntentFactory.createIntent(applicationContext, category, imageName))
            }

            override fun onDetailClick(position: Int) {
                // Only the position is passed, and the detail screen chooses its airport by that
                // index.
                startActivity(Intent(applicationContext, AirportDetailActivity::class.java).apply { putExtra("airportPosition", position) })
            }

            override fun onStreetViewClick(position: Int) {
                val imageName = models[position].streetViewImage
                // "airports" becomes the folder part of the panorama link, between the base
                // address and the image name.
                startActivity(StreetViewVrActivity.IntentFactory.createIntent(applicationContext, "airports", imageName))
            }
        })
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            // Inside apply, adapter means the RecyclerView's own property, so the qualified this
            // is needed to reach the activity's field.
            adapter = this@AirportListActivity.adapter
        }
    }
}
