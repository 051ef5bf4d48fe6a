package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_new_world_wonder (the wonders list) that its screen looks up and keeps. */
class WonderListBinding(
    val root: ConstraintLayout,
    val adLayout: LinearLayout,
    val ivBack: ImageView,
    val linearLayout3: LinearLayout,
    val rvList: RecyclerView
)
