package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_deserts_list that its screen looks up and keeps. */
class ActivityDesertsListBinding(
    val root: ConstraintLayout,
    val adLayout: FrameLayout,
    val ivBack: ImageView,
    val rvList: RecyclerView
)
