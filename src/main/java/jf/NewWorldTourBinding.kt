package jf

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_new_world_tour that its screen looks up and keeps. */
class NewWorldTourBinding(val root: ConstraintLayout, val ivBack: ImageView, val rvList: RecyclerView)
