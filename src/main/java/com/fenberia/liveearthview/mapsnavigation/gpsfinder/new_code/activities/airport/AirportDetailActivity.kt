/*
 * Fills a detail screen for one airport, chosen by an index passed in the intent. The views are
 * looked up by hand and gathered into an AirportDetailBinding. The index selects an AirportModel
 * from DataUtils.getAirports(), and its fields are copied into text views while Glide loads its
 * picture. The back arrow and the street-view label get listener objects built with this activity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.airport

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import utils.DataUtils
import databinding.AirportDetailBinding
import lambdas.AirportStreetViewClickListener
import lambdas.AirportDetailBackClickListener
import model.AirportModel

class AirportDetailActivity : AppCompatActivity() {

    lateinit var binding: AirportDetailBinding

    /**
     * Read when the activity is constructed, before onCreate runs.
     */
    val allAirports = DataUtils.getAirports()
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var airportModel: AirportModel
    companion object {
        const val sentinel = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_airport_detail, null, false)

        // Fails the same way a generated view binding does when a child view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views not kept in the binding are still looked up, so a layout that lacks any of them
        // fails here rather than later.
        findRequiredView<LinearLayout>(R.id.adLayout)
        val ivBack = findRequiredView<ImageView>(R.id.ivBack)
        findRequiredView<ImageView>(R.id.ivBg)
        val ivFlag = findRequiredView<ImageView>(R.id.ivFlag)
        val ivImage = findRequiredView<ShapeableImageView>(R.id.ivImage)
        val tvActivityTitle = findRequiredView<TextView>(R.id.tvActivityTitle)
        val tvAddress = findRequiredView<TextView>(R.id.tvAddress)
        val tvAirportCode = findRequiredView<TextView>(R.id.tvAirportCode)
        val tvAirportName = findRequiredView<TextView>(R.id.tvAirportName)
        val tvAnnualFlights = findRequiredView<TextView>(R.id.tvAnnualFlights)
        val tvAnualPassengers = findRequiredView<TextView>(R.id.tvAnualPassengers)
        val tvHeight = findRequiredView<TextView>(R.id.tvHeight)
        val tvStreetView = findRequiredView<TextView>(R.id.tvStreetView)
        findRequiredView<TextView>(R.id.tvTitleAddress)
        findRequiredView<TextView>(R.id.tvTitleAirportCode)
        findRequiredView<TextView>(R.id.tvTitleAnnualFlights)
        findRequiredView<TextView>(R.id.tvTitleAnualPassengers)
        findRequiredView<TextView>(R.id.tvTitleHeight)
        findRequiredView<TextView>(R.id.tvTitleWebsite)
        val tvWebsite = findRequiredView<TextView>(R.id.tvWebsite)
        val vAddress = findRequiredView<View>(R.id.vAddress)
        val vAirportCode = findRequiredView<View>(R.id.vAirportCode)
        val vAnnualFlights = findRequiredView<View>(R.id.vAnnualFlights)
        val vAnualPassengers = findRequiredView<View>(R.id.vAnualPassengers)
        val vHeight = findRequiredView<View>(R.id.vHeight)
        val vWebsite = findRequiredView<View>(R.id.vWebsite)
        // Argument order must follow the binding constructor; two views of the same type placed in
        // swapped order would still compile.
        binding = AirportDetailBinding(
            view as ConstraintLayout, ivBack, ivFlag, ivImage, tvActivityTitle, tvAddress, tvAirportCode,
            tvAirportName, tvAnnualFlights, tvAnualPassengers, tvHeight, tvStreetView, tvWebsite,
            vAddress, vAirportCode, vAnnualFlights, vAnualPassengers, vHeight, vWebsite
        )
        setContentView(binding.root)
        // Without extras pos is null and the !! below throws; with extras but no "airportPosition"
        // key it falls back to 0, the first airport. An index past the end of the list throws
        // IndexOutOfBoundsException.
        val pos = intent.extras?.getInt("airportPosition", 0)
        airportModel = allAirports[pos!!]
        // INVISIBLE hides the flag but keeps its space, so the surrounding views do not shift.
        binding.ivFlag.visibility = View.INVISIBLE
        binding.tvActivityTitle.text = "Airport Details"
        binding.ivBack.setOnClickListener(AirportDetailBackClickListener(this, 2))
        binding.tvAirportName.text = airportModel.name
        binding.tvHeight.text = airportModel.height
        binding.tvAirportCode.text = airportModel.code
        binding.tvAnualPassengers.text = airportModel.annualPassengers
        binding.tvAnnualFlights.text = airportModel.annualFlights
        binding.tvWebsite.text = airportModel.website
        binding.tvAddress.text = airportModel.address
        // Glide.with(this) ties the load to this activity, so the request stops when the screen is
        // destroyed.
        Glide.with(this).load(airportModel.image).into(binding.ivImage)
        binding.tvStreetView.setOnClickListener(AirportStreetViewClickListener(this, 4))
    }
}
