package jf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The views of activity_ocean_detail that its screen looks up and keeps. */
class OceanDetailBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val ivImage: ShapeableImageView,
    val tvAvgDepth: TextView,
    val tvIcelands: TextView,
    val tvInfo: TextView,
    val tvLocation: TextView,
    val tvMaxDepth: TextView,
    val tvOceanName: TextView,
    val tvStreetView: TextView,
    val tvSurfaceArea: TextView,
    val vAvgDepth: View,
    val vIcelands: View,
    val vInfo: View,
    val vLocation: View,
    val vMaxDepth: View,
    val vSurfaceArea: View
)
