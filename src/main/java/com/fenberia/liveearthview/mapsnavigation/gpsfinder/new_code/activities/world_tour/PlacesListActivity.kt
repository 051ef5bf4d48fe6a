/*
 * Lists the notable places of one country, chosen by the index that NewWorldTourActivity sends.
 * onCreate turns the index into a country name, maps that name to one of DataUtils' per-country
 * place lists, and shows the result. PlaceClickListener reads countryPosition and countryName back
 * from the activity after onCreate. It offers three actions per place: details, wallpapers and a
 * street view path. The details action passes the same index and name on to
 * WorldTourDetailsActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.WallpaperListActivity
import databinding.PlaceListBinding
import kf.AtmSearchOrBackClickListener
import kg.PlaceItem
import utils.DataUtils
import uf.PlacesAdapter
import vl.ViewFinder

class PlacesListActivity : AppCompatActivity() {
    lateinit var adapter: PlacesAdapter
    /**
     * -1 means no country was received. Once onCreate passes the check below, this holds a valid
     * index into DataUtils.countries().
     */
    var countryPosition = -1
    /**
     * Set from the country's name. The place lookup and the wallpaper and details intents all use
     * it.
     */
    var countryName = ""

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: PlaceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_new_world_tour_country_places, null, false)
        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adLayout = ViewFinder.findChildViewById<LinearLayout>(view, R.id.adLayout) ?: missing(R.id.adLayout)
        val ivBack = ViewFinder.findChildViewById<ImageView>(view, R.id.ivBack) ?: missing(R.id.ivBack)
        val rvList = ViewFinder.findChildViewById<RecyclerView>(view, R.id.rvList) ?: missing(R.id.rvList)
        val tvActivityTitle =
            ViewFinder.findChildViewById<TextView>(view, R.id.tvActivityTitle) ?: missing(R.id.tvActivityTitle)

        // The binding is built from the views checked above, with the root cast to
        // ConstraintLayout.
        binding = PlaceListBinding(view as ConstraintLayout, adLayout, ivBack, rvList, tvActivityTitle, 1)
        setContentView(binding.root)
        binding.tvActivityTitle.text = "Places List"
        // Set before the extra check, so the back button is wired even though finish() may follow.
        binding.ivBack.setOnClickListener(AtmSearchOrBackClickListener(this, 8))

        // -1 results only when the intent has no extras at all. Bundle.getInt returns 0 for an
        // absent key, so extras without "countryName" select the first country.
        countryPosition = intent.extras?.getInt("countryName") ?: -1
        // finish() alone does not stop onCreate, so the return keeps the lookups below from
        // indexing with -1.
        if (countryPosition == -1) {
            finish()
            return
        }

        // The index is resolved against a fresh DataUtils.countries() call, so its order must
        // match the list the sender indexed.
        countryName = DataUtils.countries()[countryPosition].name
        // The match is on the exact name string. For example, "Dubai" selects getDubaiPlaces(),
        // while any name not listed falls to the else branch and shows America's places.
        val list: ArrayList<PlaceItem> = when (countryName) {
            "Pakistan" -> {
                DataUtils.getPakistanPlaces()
            }

            "Australia" -> {
                DataUtils.getAustraliaPlaces()
            }

            "America" -> {
                DataUtils.getAmericaPlaces()
            }

            "Japan" -> {
                DataUtils.getJapanPlaces()
            }

            "New Zealand" -> {
                DataUtils.getNewZealandPlaces()
            }

            "China" -> {
                DataUtils.getChinaPlaces()
            }

            "Germany" -> {
                DataUtils.getGermanyPlaces()
            }

            "Switzerland" -> {
                DataUtils.getSwitzerlandPlaces()
            }

            "France" -> {
                DataUtils.getFrancePlaces()
            }

            "Russia" -> {
                DataUtils.getRussiaPlaces()
            }

            "Dubai" -> {
                DataUtils.getDubaiPlaces()
            }

            "United Kingdom" -> {
                DataUtils.getUnitedKingdomPlaces()
            }
            else -> {
                DataUtils.getAmericaPlaces()
            }
        }

        // The adapter and the listener share this list, so click positions line up with the rows
        // shown.
        adapter = PlacesAdapter(applicationContext, list, PlaceClickListener(list, this))
        binding.rvList.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvList.adapter = adapter
    }


    /**
     * A nested class that reads countryName and countryPosition from the activity at click time,
     * after onCreate has set them.
     */
    class PlaceClickListener(
        val list: ArrayList<PlaceItem>,
        val activity: PlacesListActivity
    ) : PlacesAdapter.OnPlaceClickListener {
        override fun onDetailsClick(position: Int) {
            // Out-of-range positions start nothing.
            if (position >= 0 && position < list.size) {
                activity.startActivity(
                    Intent(
                        activity.applicationContext,
                        WorldTourDetailsActivity::class.java
                    ).putExtra("countryName", activity.countryName)
                        .putExtra("positionKey", position)
                        .putExtra("countryPosition", activity.countryPosition)
                )


            }
        }

        override fun onWallpaperClick(position: Int) {
            // The country name is logged as the category, together with the clicked place's name.
            Log.e("TAG", "onWallpaperClick: category" + activity.countryName + "_name:"+list[position].name )
            // The wallpaper list is opened with the country name as one argument and the place
            // name as the other.
            activity.startActivity(
                WallpaperListActivity.IntentFactory.createIntent(
                    activity.applicationContext,
                    activity.countryName,
                    list[position].name
                )
            )

        }

        override fun onStreetViewClick(position: Int) {
            // The path joins the country's streetViewFolder and the place's streetViewName with a
            // slash. For example, folder "a" and name "b" give "a/b".
            val path = DataUtils.countries()[activity.countryPosition].streetViewFolder + "/" + list[position].streetViewName
            Log.e("TAG", "onStreetVIewClick: " + path)
            // The fixed string "places" is passed along with the path to StreetViewVrActivity.
            activity.startActivity(
                StreetViewVrActivity.IntentFactory.createIntent(
                    activity.applicationContext,
                    "places",
                    path
                )
            )
        }

    }

}
