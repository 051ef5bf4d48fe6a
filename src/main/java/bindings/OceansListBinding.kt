package bindings

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_top_oceans that its screen looks up and keeps. */
class OceansListBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val rvList: RecyclerView
)
