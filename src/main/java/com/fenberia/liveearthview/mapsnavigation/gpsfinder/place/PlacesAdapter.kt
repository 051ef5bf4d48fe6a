/*
 * RecyclerView adapter that shows geoname records as rows, each with a flag image, a place line
 * and a description line. The list is held as a raw ArrayList and cast back to ApiResponce.Geoname
 * in onBindViewHolder, and setMyList swaps it out and redraws every row. Each bind does three
 * things. It starts a Glide flag load whose FlagLoadListener hides that row's progress bar. It
 * attaches a PlaceRowClickListener that carries the position. It plays a fade-in on the row.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce

class PlacesAdapter(
    private var context: Context, getoNames: List<ApiResponce.Geoname>,
    val listener: PlacesClickListener
) :
    RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {

    /**
     * The list passed to the constructor must be an ArrayList at run time, or this cast throws
     * ClassCastException.
     */
    private var geoNames: ArrayList<*> = getoNames as ArrayList<*>


    /**
     * Replaces the whole list with no diffing, so every visible row rebinds; the new list has the
     * same ArrayList requirement as the constructor.
     */
    fun setMyList(getoNames: List<ApiResponce.Geoname>) {
        this.geoNames = getoNames as ArrayList<*>
        Log.d("response", " setMyList  "+geoNames.size)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.places_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return geoNames.size
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Elements are stored untyped, so each one is cast back here.
        val geoname = geoNames[position] as ApiResponce.Geoname
        val fcode = if (geoname.toponymName != null) geoname.toponymName else ""

        var countryCode: String? = ""
        if (geoname.countryCode != null) {
            countryCode = geoname.countryCode
            // The flag URL uses the lowercased country code, so "DE" loads .../de/shiny/64.png;
            // rows with no code keep countryCode as "" and load no flag.
            Glide.with(context)
                .load(
                    "https://www.countryflags.io/" + countryCode!!.lowercase() + "/shiny/64.png"
                )
                .listener(FlagLoadListener(viewHolder))
                .into(viewHolder.iv_flage)
        } else {
            // A recycled row must not keep the flag of the place it showed before.
            Glide.with(context).clear(viewHolder.iv_flage)
        }
        val city = if (geoname.name != null) geoname.name else ""
        val fcl = if (geoname.fclName != null) geoname.fclName else ""
        val countryName = if (geoname.countryName != null) geoname.countryName else ""
        val placeName = if (geoname.toponymName != null) geoname.adminName1 else ""

        // For name "Paris", adminName1 "Ile-de-France" and countryCode "FR", this shows "Paris
        // ,Ile-de-France ,FR".
        viewHolder.tv_place_text.text = "$city ,$placeName ,$countryCode"
        viewHolder.tv_discription.text = "$fcode ,$fcl , ,$countryName"
        // A new listener is made on each bind, so a recycled row reports the position it was last
        // bound to.
        viewHolder.placeClick.setOnClickListener(PlaceRowClickListener(this, position))
        // The fade runs on every bind, so it also replays when rows are recycled during scrolling.
        setFadeAnimation(viewHolder.placeClick);
      }
      fun setFadeAnimation(view:View) {
        val anim = AlphaAnimation(0.0f, 1.5f)
        anim.duration = 800
        view.startAnimation(anim)
    }

    /**
     * Looks up the row's views once per inflated layout. As an inner class, it keeps a reference
     * to the adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val iv_flage: ImageView = view.findViewById(R.id.iv_flage)
        internal val tv_discription: TextView = view.findViewById(R.id.tv_discription)
        internal val tv_place_text: TextView = view.findViewById(R.id.tv_place)
        internal val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        internal val placeClick: RelativeLayout = view.findViewById(R.id.placeClick)
    }
}
