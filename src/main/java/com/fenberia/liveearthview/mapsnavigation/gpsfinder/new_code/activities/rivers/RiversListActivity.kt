/*
 * Lists the rivers from DataUtils in a vertical RecyclerView, reshuffled each time the screen is
 * created. onCreate checks that the layout's required views exist, builds the binding, then hands
 * the shuffled list and a callback object to RiversAdapter. Each callback receives the clicked
 * adapter position and uses it to index that same shuffled list or to start another screen: the
 * wallpaper list, the river detail or street view.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.rivers

import adapters.RiversAdapter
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
import bindings.RiversListBinding
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import listeners.ActionClickListener
import utils.DataUtils
import views.ViewLookup
import java.util.Collections

/**
 * An activity that shows a list of top rivers
 */
class RiversListActivity : AppCompatActivity() {

    lateinit var binding: RiversListBinding
    lateinit var adapter: RiversAdapter

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_rivers_list, null, false)

        // Look up the layout's views, stopping at the first required one that is missing
        var missingId = R.id.adLayout
        // Lookups run in layout order, and missingId always holds the id being searched, so the
        // error message below names the first missing view. Discarded results such as adLayout and
        // tvActivityTitle are still required.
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
            RiversListBinding(view as ConstraintLayout, ivBack, rvList)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)

        binding.ivBack.setOnClickListener(ActionClickListener(this, 8))
        val rivers = DataUtils.getRiversData()
        // In-place shuffle: getRiversData must return a mutable list, otherwise this throws
        // UnsupportedOperationException.
        Collections.shuffle(rivers);
        adapter = RiversAdapter(applicationContext, rivers, object : RiversAdapter.ItemClickListener {
            // Sends the category "Top River" with the clicked river's name.
            override fun onWallpapersClick(position: Int) {
                startActivity(
                    WallpaperListActivity.IntentFactory.createIntent(
                        applicationContext, "Top River", rivers[position].name
                    )
                )

            }

            override fun onDetailsClick(position: Int) {
                // Starts RiverDetailActivity at once, with no ad, passing the raw adapter
                // position. The detail screen indexes getRiversData() with it.
                startActivity(
                    Intent(
                        applicationContext,
                        RiverDetailActivity::class.java
                    ).putExtra(
                        "position", position
                    ),
                )
            }

            override fun onStreetViewClick(position: Int) {
                // Passes the "rivers" tag and the clicked river's streetViewLocation to
                // StreetViewVrActivity.
                startActivity(
                    StreetViewVrActivity.IntentFactory.createIntent(
                        applicationContext,
                        "rivers",
                        rivers[position].streetViewLocation
                    )
                )
            }

        })

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            // The qualified this is needed because, inside apply, an unqualified adapter refers to
            // the RecyclerView's own property.
            adapter = this@RiversListActivity.adapter
        }

    }
}
