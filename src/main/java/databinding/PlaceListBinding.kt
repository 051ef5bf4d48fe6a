package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_famous_air_port (the airports list) and activity_new_world_tour_country_places (a country's places) that their screens look up and keep. The last argument tells apart the screens built with this shape; nothing reads it. */
class PlaceListBinding(
    val root: ConstraintLayout,
    val adLayout: LinearLayout,
    val ivBack: ImageView,
    val rvList: RecyclerView,
    val tvActivityTitle: TextView,
    kind: Int
)
