package jf

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of traffic_updates_main that TrafficUpdatesMain keeps. */
class TrafficUpdatesMainBinding(
    val root: ConstraintLayout,
    val backBtn: ImageView,
    val flAdplaceholder: FrameLayout,
    val trafficupdatesmain: CardView
)
