package bindings

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_rivers_list that its screen looks up and keeps. */
class RiversListBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val rvList: RecyclerView
)
