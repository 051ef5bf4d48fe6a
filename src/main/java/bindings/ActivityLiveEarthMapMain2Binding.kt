package bindings

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_live_earth_map_main2 that LiveEarthMapMain keeps. */
class ActivityLiveEarthMapMain2Binding(val root: ConstraintLayout, val backBtn: ImageView, val earthmapupdatesmain: CardView)
