package com.mapbox.maps.plugin.compass

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.CustomNavigationActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.TurnByTurnNavigationActivity
import kotlin.jvm.internal.Ref

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class CloseOrNavigateClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // a location dialog's cross closes it
            5 -> ((owner as Ref.ObjectRef<*>).element as Dialog).dismiss()
            // the route preview starts turn-by-turn navigation to its destination in the chosen mode
            6 -> (owner as CustomNavigationActivity).run {
                startActivity(Intent(this, TurnByTurnNavigationActivity::class.java)
                    .putExtra("destLat", intent.extras?.getString("destLat", "0.0") ?: "0.0")
                    .putExtra("destLng", intent.extras?.getString("destLng", "0.0") ?: "0.0")
                    .putExtra("profile", travelMode))
            }
            9 -> (owner as Activity).finish() // RiverDetailActivity: back
            10 -> (owner as Activity).finish() // NewWorldTourActivity: back
        }
    }
}
