package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_world_tallest_peak that its screen looks up and keeps. */
class ActivityWorldTallestPeakBinding(
    val root: ConstraintLayout,
    val adLayout: LinearLayout,
    val adLayout2: LinearLayout,
    val ivBack: ImageView,
    val rvList: RecyclerView
)
