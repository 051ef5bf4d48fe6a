/*
 * Shows a single-column list of countries taken from DataUtils.countries(). Tapping a row opens
 * PlacesListActivity and passes the row's index, not the country itself. PlacesListActivity looks
 * the index up again in a fresh DataUtils.countries() call. Because of that, both calls must
 * return countries in the same order. View checks follow the same fail-fast pattern as the other
 * screens: a missing view aborts onCreate.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.world_tour

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.maps.plugin.compass.CloseOrNavigateClickListener
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import jf.NewWorldTourBinding
import kg.CountryItem
import utils.DataUtils
import uf.CountryAdapter
import vl.ViewFinder

class NewWorldTourActivity : AppCompatActivity() {
    lateinit var binding: NewWorldTourBinding
    /**
     * Created in onCreate from the country list and a CountryClickListener.
     */
    lateinit var adapter: CountryAdapter

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_new_world_tour, null, false)
        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewFinder.findChildViewById<LinearLayout>(view, R.id.adLayout) ?: missing(R.id.adLayout)
        val ivBack = ViewFinder.findChildViewById<ImageView>(view, R.id.ivBack) ?: missing(R.id.ivBack)
        // Only ivBack and rvList go into the binding, but all four views must be present.
        val rvList = ViewFinder.findChildViewById<RecyclerView>(view, R.id.rvList) ?: missing(R.id.rvList)
        ViewFinder.findChildViewById<TextView>(view, R.id.tvActivityTitle) ?: missing(R.id.tvActivityTitle)

        val root = view as ConstraintLayout
        binding = NewWorldTourBinding(root, ivBack, rvList)
        setContentView(root)


        binding.ivBack.setOnClickListener(CloseOrNavigateClickListener(this, 10))

        // The same list instance goes to the adapter and to the listener, so a clicked position
        // indexes the row that was shown.
        var list = DataUtils.countries()
        adapter = CountryAdapter(list, CountryClickListener(list, this))
        // A grid with span count 1 lays the rows out as one column.
        binding.rvList.layoutManager = GridLayoutManager(applicationContext, 1)
        binding.rvList.adapter = adapter
    }


    /**
     * A nested, not inner, class, so it keeps an explicit reference to the activity for starting
     * the next screen.
     */
    class CountryClickListener(
        val list: ArrayList<CountryItem>,
        val activity: NewWorldTourActivity
    ) :
        CountryAdapter.OnCountryClickListener {
        override fun onCountryClick(position: Int) {
            // Positions outside the list are ignored. For example, -1, or 5 when the list has 5
            // items, starts nothing.
            if (position < list.size && position >= 0) {
                // The extra key is "countryName" but the value is the Int position.
                // PlacesListActivity reads it with getInt under the same key.
                activity.startActivity(
                    Intent(
                        activity.applicationContext,
                        PlacesListActivity::class.java
                    )
                        .putExtra("countryName", position)
                )

            }
        }
    }

}
