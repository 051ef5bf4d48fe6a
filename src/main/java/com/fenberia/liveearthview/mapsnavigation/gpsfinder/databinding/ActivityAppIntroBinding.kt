/*
 * Holds the intro screen's views, each looked up once when inflate builds the binding; root is the
 * view to set as content.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/** View binding of `activity_app_intro`. */
class ActivityAppIntroBinding private constructor(val root: View) {
    /**
     * A missing id fails here at construction, since these fields are non-null.
     */
    val nextbtn: View = root.findViewById(R.id.nextbtn)
    val skipButton: View = root.findViewById(R.id.skipButton)
    val finish: View = root.findViewById(R.id.finish)
    val slideViewPager: ViewPager = root.findViewById(R.id.slideViewPager)
    val indicatorLayout: LinearLayout = root.findViewById(R.id.indicatorLayout)

    companion object {
        // Inflates with no parent, so the root is attached to nothing.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityAppIntroBinding(inflater.inflate(R.layout.activity_app_intro, null, false))
    }
}
