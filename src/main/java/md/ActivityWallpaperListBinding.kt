package md

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of activity_wallpaper_list, found by WallpaperListActivity. */
class ActivityWallpaperListBinding(
    val ivBack: ImageView,
    val adLayout: LinearLayout,
    val tvCategoryName: TextView,
    val root: ConstraintLayout,
    val toplayout: ConstraintLayout,
    val recWallpaperList: RecyclerView
)
