package kf

import android.app.Activity
import android.app.WallpaperManager
import android.view.View
import android.widget.Toast
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.oceans.OceanDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.features.wallpaper.presentation.ui.activities.ShowWallpaperActivity
import listeners.openMapsStreetView

/** Click handlers of several screens, told apart by [case]. */
class StreetViewBackOrWallpaperClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // OceanDetailActivity: Street View at the ocean
            8 -> (activity as OceanDetailActivity).run { openMapsStreetView(this, oceanModel.latitude, oceanModel.longitude) }
            // TrafficUpdatesMain: back
            9 -> activity.finish()
            // ShowWallpaperActivity: sets the shown picture as the device wallpaper
            12 -> (activity as ShowWallpaperActivity).currentBitmap?.let {
                WallpaperManager.getInstance(activity).setBitmap(it)
                Toast.makeText(activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
