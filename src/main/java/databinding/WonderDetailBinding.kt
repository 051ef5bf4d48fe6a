package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_wonder_details that its screen looks up and keeps. */
class WonderDetailBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvAddress: TextView,
    val tvConstructed: TextView,
    val tvHeight: TextView,
    val tvLocation: TextView,
    val tvStreetView: TextView,
    val tvWonderName: TextView,
    val vAddress: View,
    val vConstructed: View,
    val vHeight: View,
    val vLocation: View
)
