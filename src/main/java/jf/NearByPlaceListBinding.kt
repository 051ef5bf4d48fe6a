package jf

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_near_by_place_list that NearByPlaceListActivity uses. */
class NearByPlaceListBinding(
    val backBtnList: ImageView,
    val adLayout: LinearLayout,
    val root: ConstraintLayout,
    val nearByRecyclerview: RecyclerView,
)
