/*
 * Lists the ocean entries from DataUtils in a vertical RecyclerView, in a fresh random order each
 * time the screen is created. onCreate inflates the layout, checks that each required view is
 * present and builds the binding, then wires the back button and an OceansAdapter whose three
 * callbacks open other screens. The adapter and the callbacks share the one shuffled list, so a
 * position reported by the adapter indexes the same order the user sees. The detail screen opens
 * only once AdHelper reports that its ad has closed.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans

import adapters.OceansAdapter
import ads.AdHelper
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
import bindings.OceansListBinding
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import listeners.WifiSettingsOrBackClickListener
import utils.DataUtils
import views.ViewLookup
import java.util.Collections

class OceansListActivity : AppCompatActivity() {
    lateinit var binding: OceansListBinding
    /**
     * Assigned in onCreate before the RecyclerView is given it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OceansAdapter

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_top_oceans, null, false)

        // Look up the layout's views, stopping at the first required one that is missing
        var missingId = R.id.adLayout
        // missingId moves forward before each lookup, so when the block returns null the thrown
        // message names the first absent view. Views whose results are dropped, like the ad
        // containers and title, are still required.
        binding = run bind@{
            ViewLookup.findChildViewById<LinearLayout>(view, R.id.adLayout) ?: return@bind null
            missingId = R.id.adLayout2
            ViewLookup.findChildViewById<LinearLayout>(view, R.id.adLayout2) ?: return@bind null
            missingId = R.id.adLayoutCard
            ViewLookup.findChildViewById<CardView>(view, R.id.adLayoutCard) ?: return@bind null
            missingId = R.id.ivBack
            val ivBack = ViewLookup.findChildViewById<ImageView>(view, R.id.ivBack) ?: return@bind null
            missingId = R.id.rvList
            val rvList = ViewLookup.findChildViewById<RecyclerView>(view, R.id.rvList) ?: return@bind null
            missingId = R.id.tvActivityTitle
            ViewLookup.findChildViewById<TextView>(view, R.id.tvActivityTitle) ?: return@bind null
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            OceansListBinding(view as ConstraintLayout, ivBack, rvList)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)

        binding.ivBack.setOnClickListener(WifiSettingsOrBackClickListener(this, 6))
        val oceans = DataUtils.getOceansData()
        // Shuffles in place, so getOceansData must return a mutable list; a read-only one makes
        // this throw UnsupportedOperationException.
        Collections.shuffle(oceans);
        adapter = OceansAdapter(applicationContext, oceans, object : OceansAdapter.ItemClickListener {
            // Passes the fixed category "Top Oceans" and the clicked ocean's name to the wallpaper
            // list.
            override fun onWallpapersClick(position: Int) {
                startActivity(
                    WallpaperListActivity.IntentFactory.createIntent(
                        applicationContext, "Top Oceans", oceans[position].name
                    )
                )
            }

            override fun onDetailsClick(position: Int) {
                // The launch waits for the ad-closed callback, so the detail screen appears only
                // after the ad is dismissed.
                AdHelper.showAd(this@OceansListActivity,object :AdHelper.AdClosedListener{
                    override fun onAdClosed() {
                        // Only positions from 0 up to oceans.size - 1 start OceanDetailActivity;
                        // any other value leaves the user on this list after the ad.
                        if (position in 0..<oceans.size) {
                            startActivity(
                                Intent(
                                    applicationContext,
                                    OceanDetailActivity::class.java
                                ).putExtra(
                                    "position", position
                                ),
                            )
                        }
                    }

                })

            }

            override fun onStreetViewClick(position: Int) {
                startActivity(
                    StreetViewVrActivity.IntentFactory.createIntent(
                        applicationContext,
                        "oceans",
                        oceans[position].streetViewLocation
                    )
                )
            }

        })

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the
            // activity's field is reached through the qualified this.
            adapter = this@OceansListActivity.adapter
        }

    }
}
