package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_world_tour_details that its screen looks up and keeps. */
class WorldTourDetailsBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvAddress: TextView,
    val tvArea: TextView,
    val tvCountryName: TextView,
    val tvInfo: TextView,
    val tvLocation: TextView,
    val tvPlaceName: TextView,
    val tvStreetView: TextView,
    val vAddress: View,
    val vArea: View,
    val vCountryName: View,
    val vInfo: View,
    val vLocation: View
)
