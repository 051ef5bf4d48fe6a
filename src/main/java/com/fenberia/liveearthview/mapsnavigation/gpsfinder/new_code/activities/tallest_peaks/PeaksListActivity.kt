/*
 * Lists the peaks in shuffled order and routes taps to other screens. onCreate inflates the list
 * layout, checks its required views, builds ActivityWorldTallestPeakBinding, shuffles the list
 * from DataUtils.getPeaksData() in place, and hands that same list to a PeakAdapter. The adapter's
 * Listener callbacks receive positions into that shuffled list and start WallpaperListActivity,
 * PeakDetailActivity or StreetViewVrActivity for the peak at that position. PeakDetailActivity
 * receives only the position and looks the peak up again, so both screens agree only while
 * getPeaksData() returns one shared list object.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.tallest_peaks

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import adapters.PeakAdapter
import databinding.ActivityWorldTallestPeakBinding
import listeners.ListBackClickListener
import utils.DataUtils
import views.ViewFinder

class PeaksListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWorldTallestPeakBinding
    private lateinit var adapter: PeakAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_world_tallest_peak, null, false)

        // Every view of the layout is required; the first one missing is reported
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById(view, R.id.adLayout) as LinearLayout? ?: missing(R.id.adLayout)
        val adLayout2 = ViewFinder.findChildViewById(view, R.id.adLayout2) as LinearLayout? ?: missing(R.id.adLayout2)
        // adLayoutCard and tvActivityTitle are checked for existence but are not passed to the
        // binding.
        ViewFinder.findChildViewById(view, R.id.adLayoutCard) as CardView? ?: missing(R.id.adLayoutCard)
        val ivBack = ViewFinder.findChildViewById(view, R.id.ivBack) as ImageView? ?: missing(R.id.ivBack)
        val rvList = ViewFinder.findChildViewById(view, R.id.rvList) as RecyclerView? ?: missing(R.id.rvList)
        ViewFinder.findChildViewById(view, R.id.tvActivityTitle) as TextView? ?: missing(R.id.tvActivityTitle)

        binding = ActivityWorldTallestPeakBinding(view as ConstraintLayout, adLayout, adLayout2, ivBack, rvList)
        // view is the same object as binding.root, so this matches setting the binding root.
        setContentView(view)

        val peaks = DataUtils.getPeaksData()

        // The shuffle runs on every onCreate, including recreation after a configuration change,
        // so a given position can name a different peak after each recreation.
        peaks.shuffle()

        adapter = PeakAdapter(
            applicationContext,
            peaks,
            object : PeakAdapter.Listener {
                // Indexes peaks with no range check, so an index outside 0 until peaks.size throws
                // IndexOutOfBoundsException.
                override fun onWallpaperClick(i: Int) {
                    startActivity(
                        WallpaperListActivity.IntentFactory.createIntent(
                            context = applicationContext,
                            category = "Tallest Peaks",
                            name = peaks[i].name
                        )
                    )
                }

                override fun onItemClick(position: Int) {
                    // Out-of-range positions are ignored without any feedback. For example, -1 or
                    // peaks.size starts nothing.
                    if (position >= 0 && position < peaks.size) {
                        startActivity(
                            Intent(applicationContext, PeakDetailActivity::class.java)
                                .putExtra("position", position)
                        )
                    }
                }

                // Like the wallpaper callback, this indexes peaks with no range check. "montains"
                // is passed unchanged as the street-view type name.
                override fun onStreetViewClick(position: Int) {
                    startActivity(
                        StreetViewVrActivity.IntentFactory.createIntent(
                            context = applicationContext,
                            typeName = "montains",
                            imageName = peaks[position].streetViewLocation
                        )
                    )
                }
            }
        )


        binding.ivBack.setOnClickListener(ListBackClickListener(this, 8))

        // Uses LinearLayoutManager's default vertical orientation.
        binding.rvList.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvList.adapter = adapter
    }
}
