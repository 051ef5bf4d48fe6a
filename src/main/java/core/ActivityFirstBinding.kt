package core

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the splash layout `activity_first`. */
class ActivityFirstBinding(
    val root: ConstraintLayout,
    val adLayout: LinearLayout,
    val frameLayout: FrameLayout,
    val loading: RelativeLayout,
    val privacy: ImageView,
    val splashGif: ImageView,
    val start: TextView,
    val tvVersion: TextView,
)
