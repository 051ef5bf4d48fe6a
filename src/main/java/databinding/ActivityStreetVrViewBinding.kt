package databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.vr.sdk.widgets.pano.VrPanoramaView

/** The views of activity_street_vr_view, found by StreetViewVrActivity. */
class ActivityStreetVrViewBinding(
    val root: ConstraintLayout,
    val loadingProgress: ProgressBar,
    val textProgress: TextView,
    val viewPanaroma: VrPanoramaView
)
