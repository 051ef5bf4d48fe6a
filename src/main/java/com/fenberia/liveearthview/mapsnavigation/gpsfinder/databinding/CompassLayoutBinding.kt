/*
 * Wraps an already inflated compass view and looks up its ad container, map and needle once; the
 * private constructor leaves bind as the only way to create it.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.mapbox.maps.MapView

/** Binding of the compass layout compass_layout. */
class CompassLayoutBinding private constructor(private val rootView: View) {
    val adLayout: LinearLayout = rootView.findViewById(R.id.adLayout)
    val mapViewCompass: MapView = rootView.findViewById(R.id.mapViewCompass)
    val needle: ImageView = rootView.findViewById(R.id.needle)

    /**
     * Accessor for the private root view.
     */
    fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = CompassLayoutBinding(rootView)
    }
}
