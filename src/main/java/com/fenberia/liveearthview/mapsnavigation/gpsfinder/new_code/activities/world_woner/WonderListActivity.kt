/*
 * Lists the world wonders in random order and sends each tap to another screen. onCreate inflates
 * the layout, checks that each needed view exists, builds a WonderListBinding and starts an ad
 * load into the ad container. It then shuffles the wonder list and hands it to a
 * WonderListAdapter. The adapter's callbacks get a list position: detail taps pass it to
 * WonderDetailActivity, wallpaper taps send the wonder's name to the wallpaper list, and
 * street-view taps send that wonder's street-view location to the VR activity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_woner

import adapters.WonderListAdapter
import ads.AdHelper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import java.util.Collections
import databinding.WonderListBinding
import listeners.PanelPrivacyOrBackClickListener
import utils.DataUtils

class WonderListActivity : AppCompatActivity() {

    private lateinit var binding: WonderListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var rootView = layoutInflater.inflate(
            R.layout.activity_new_world_wonder,
            null,
            false
        )

        // A missing ID throws with the resource name, so a layout mismatch fails at startup.
        val adLayout = rootView.findViewById<LinearLayout>(R.id.adLayout)
            ?: throw missingView(rootView, R.id.adLayout)
        val ivBack = rootView.findViewById<ImageView>(R.id.ivBack)
            ?: throw missingView(rootView, R.id.ivBack)
        val linearLayout3 = rootView.findViewById<LinearLayout>(R.id.linearLayout3)
            ?: throw missingView(rootView, R.id.linearLayout3)
        val relativeTop = rootView.findViewById<ConstraintLayout>(R.id.relative_top)
            ?: throw missingView(rootView, R.id.relative_top)
        val rvList = rootView.findViewById<RecyclerView>(R.id.rvList)
            ?: throw missingView(rootView, R.id.rvList)
        val textView8 = rootView.findViewById<TextView>(R.id.textView8)
            ?: throw missingView(rootView, R.id.textView8)


        // The cast assumes a ConstraintLayout root; the binding holds only the views passed to it.
        binding = WonderListBinding(
            rootView as ConstraintLayout,
            adLayout,
            ivBack,
            linearLayout3,
            rvList

        )
        setContentView(rootView)
        AdHelper.loadAd(this, binding.adLayout)
        val wonderList = DataUtils.getWorldWonders()
        // Shuffles the returned list in place, so it must be mutable; positions the adapter
        // reports refer to this shuffled order.
        Collections.shuffle(wonderList)

        WonderListAdapter(
            applicationContext, wonderList,
            object : WonderListAdapter.WonderClickListener {
                override fun onWallpaperClick(position: Int) {

                    // Unlike the street-view callback, this reads the name from a new
                    // DataUtils.getWorldWonders() call instead of the shuffled wonderList, so the
                    // two agree only when that call yields the same order.
                    Log.e(TAG, "onWallpaperClick: " + DataUtils.getWorldWonders().get(position).name)
                    startActivity(
                        WallpaperListActivity.IntentFactory.createIntent(
                            this@WonderListActivity.applicationContext,
                            "Seven Wonders",
                            DataUtils.getWorldWonders().get(position).name
                        )
                    )
                }

                override fun onDetailClick(position: Int) {
                    val intent = Intent(applicationContext, WonderDetailActivity::class.java)
                    // Only the index is sent; WonderDetailActivity looks the wonder up again by
                    // it.
                    intent.putExtra("wonderPositionKey", position)
                    startActivity(intent)
                }

                override fun onStreetViewClick(position: Int) {

                    startActivity(
                        StreetViewVrActivity.IntentFactory.createIntent(
                            this@WonderListActivity.applicationContext,
                            "wonders",
                            wonderList[position].streetViewLocation
                        )
                    )
                }
            }
        ).also {
            binding.rvList.adapter = it
        }
        binding.ivBack.setOnClickListener(PanelPrivacyOrBackClickListener(this, 10))

    }

    // Error raised when a view required by the layout is absent.
    private fun missingView(rootView: View, id: Int) =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    companion object {
        // Resolves to the simple name of the nested Tags class, "Tags", which serves as the log
        // tag.
        val TAG: String = Tags::class.java.getSimpleName()
    }

    class Tags
}
