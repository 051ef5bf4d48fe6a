/*
 * Lists deserts in a random order. A chain of nested lookups first confirms that six views exist.
 * The activity then shuffles the data from DataUtils, gives it to DesertsAdapter with a listener,
 * and sends each item's three click callbacks to the wallpaper list, the details screen or the
 * street view VR screen. A successful setup returns early; any missing view falls through to a
 * single throw that names the first id that was not found.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.deserts

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity

import adapters.DesertsAdapter
import databinding.ActivityDesertsListBinding
import utils.DataUtils
import views.ViewLookup

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

class DesertsListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDesertsListBinding
    private lateinit var adapter: DesertsAdapter

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_deserts_list, null, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.adLayout
        val adLayout = ViewLookup.findChildViewById(root, R.id.adLayout) as FrameLayout?
        if (adLayout != null) {
            missingId = R.id.adLayoutCard
            val adLayoutCard = ViewLookup.findChildViewById(root, R.id.adLayoutCard) as CardView?
            if (adLayoutCard != null) {
                missingId = R.id.adLayoutSmall
                val adLayoutSmall = ViewLookup.findChildViewById(root, R.id.adLayoutSmall) as LinearLayout?
                if (adLayoutSmall != null) {
                    missingId = R.id.ivBack
                    val ivBack = ViewLookup.findChildViewById(root, R.id.ivBack) as ImageView?
                    if (ivBack != null) {
                        missingId = R.id.rvList
                        val rvList = ViewLookup.findChildViewById(root, R.id.rvList) as RecyclerView?
                        if (rvList != null) {
                            missingId = R.id.tvActivityTitle
                            val tvActivityTitle = ViewLookup.findChildViewById(root, R.id.tvActivityTitle) as TextView?
                            if (tvActivityTitle != null) {
                                // adLayoutCard, adLayoutSmall and tvActivityTitle must exist, but
                                // only the root, adLayout, ivBack and rvList go into the binding.
                                binding = ActivityDesertsListBinding(root as ConstraintLayout, adLayout, ivBack, rvList)
                                setContentView(root)

                                binding.ivBack.setOnClickListener {
                                    finish()
                                }

                                // apply shuffles in place and returns the same list, so the
                                // adapter and every click callback index the same shuffled order.
                                val desertsList = DataUtils.getDesertsData().apply {
                                    shuffle()
                                }

                                val context = applicationContext
                                adapter = DesertsAdapter(
                                    context,
                                    desertsList,
                                    object : DesertsAdapter.DesertItemListener {
                                        // Each pos is an index into the shuffled desertsList; here
                                        // the desert's name becomes the wallpaper query under the
                                        // "Top Desert" label.
                                        override fun onWallpapersClick(pos: Int) {
                                            this@DesertsListActivity.apply {
                                                // Inside this block this is the application context,
                                                // which becomes the intent's context; startActivity
                                                // is still called on the activity through the
                                                // qualified this.
                                                applicationContext.apply {
                                                    this@DesertsListActivity.startActivity(
                                                        WallpaperListActivity.IntentFactory.createIntent(
                                                            this,
                                                            "Top Desert",
                                                            desertsList[pos].name,
                                                        )
                                                    )
                                                }
                                            }
                                        }

                                        // Sends the position under "desertPosition", the key
                                        // DesertDetailsActivity reads to pick its entry.
                                        override fun onDetailsClick(pos: Int) {
                                            this@DesertsListActivity.apply {
                                                applicationContext.apply {
                                                    this@DesertsListActivity.startActivity(
                                                        Intent(
                                                            this,
                                                            DesertDetailsActivity::class.java
                                                        ).putExtra("desertPosition", pos)
                                                    )
                                                }
                                            }
                                        }

                                        // Opens the VR street view screen with the "deserts" label
                                        // and the selected desert's streetViewLink.
                                        override fun onStreetViewClick(pos: Int) {
                                            this@DesertsListActivity.apply {
                                                applicationContext.apply {
                                                    this@DesertsListActivity.startActivity(
                                                        StreetViewVrActivity.IntentFactory.createIntent(
                                                            this,
                                                            "deserts",
                                                            desertsList[pos].streetViewLink,
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )

                                // The default LinearLayoutManager lays out the items in a single
                                // vertical list.
                                binding.rvList.layoutManager = LinearLayoutManager(context)
                                binding.rvList.adapter = adapter
                                // Returning here skips the throw below, which runs only when one
                                // of the nested lookups finds nothing.
                                return
                            }
                        }
                    }
                }
            }
        }

        // missingId holds the id of the lookup that returned null, and the full resource name is
        // included in the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
