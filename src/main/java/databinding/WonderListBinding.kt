/*
 * One holder serves two unrelated layouts. Each secondary constructor fills only its own four
 * lateinit fields, and the other four stay unset. The list constructor sets adLayout, ivBack,
 * linearLayout3 and rvList; the Street View one sets the rest.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.maps.MapView

/**
 * The views of activity_new_world_wonder (the wonders list) that its screen looks up and keeps. The same name
 * also stands for activity_street_view's views in StreetViewActivityKot (second constructor).
 */
class WonderListBinding private constructor(val root: ConstraintLayout) {
    /**
     * Reading a field from the group the chosen constructor did not set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLayout: LinearLayout
    lateinit var ivBack: ImageView
    lateinit var linearLayout3: LinearLayout
    lateinit var rvList: RecyclerView
    lateinit var guidelineStreetView: Guideline
    lateinit var imageViewCurrentLocStreetView: ImageView
    lateinit var mapViewStreet: MapView
    lateinit var textviewCurrentLocStreet: TextView

    /**
     * The list screen's constructor. Its argument types, not its argument count, tell it apart
     * from the other constructor.
     */
    constructor(root: ConstraintLayout, adLayout: LinearLayout, ivBack: ImageView, linearLayout3: LinearLayout, rvList: RecyclerView) : this(root) {
        this.adLayout = adLayout
        this.ivBack = ivBack
        this.linearLayout3 = linearLayout3
        this.rvList = rvList
    }

    /**
     * The Street View screen's constructor. It fills only the second group of four fields.
     */
    constructor(root: ConstraintLayout, guideline: Guideline, imageViewCurrentLoc: ImageView, mapViewStreet: MapView, textViewCurrentLoc: TextView) : this(root) {
        guidelineStreetView = guideline
        imageViewCurrentLocStreetView = imageViewCurrentLoc
        this.mapViewStreet = mapViewStreet
        textviewCurrentLocStreet = textViewCurrentLoc
    }
}
