package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_desert_details that its screen looks up and keeps. */
class ActivityDesertDetailsBinding(
    val rootView: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvDesertName: TextView,
    val tvInfo: TextView,
    val tvLocation: TextView,
    val tvStreetView: TextView,
    val tvSurfaceArea: TextView,
    val vInfo: View,
    val vLocation: View,
    val vSurfaceArea: View
)
