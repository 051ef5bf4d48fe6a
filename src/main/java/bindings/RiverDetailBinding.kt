package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_river_detail that its screen looks up and keeps. */
class RiverDetailBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvCountries: TextView,
    val tvInfo: TextView,
    val tvLength: TextView,
    val tvLocation: TextView,
    val tvMouth: TextView,
    val tvRiverName: TextView,
    val tvSource: TextView,
    val tvStreetView: TextView,
    val vCountries: View,
    val vInfo: View,
    val vLength: View,
    val vLocation: View,
    val vMouth: View,
    val vSource: View
)
