package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_compass_new that CompassActivityNew keeps. */
class ActivityCompassNewBinding(
    val root: ConstraintLayout,
    val backBtn: ImageView,
    val degree: TextView,
    val frameLayoutCompass: FrameLayout,
    val magnetic: TextView,
    val needle: ImageView
)
