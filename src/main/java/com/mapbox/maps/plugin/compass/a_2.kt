package com.mapbox.maps.plugin.compass

import android.app.Activity
import android.view.View

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class a_2(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            9 -> (owner as Activity).finish() // RiverDetailActivity: back
            10 -> (owner as Activity).finish() // NewWorldTourActivity: back
        }
    }
}
