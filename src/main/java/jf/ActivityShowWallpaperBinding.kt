package jf

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of activity_show_wallpaper, found by ShowWallpaperActivity. */
class ActivityShowWallpaperBinding(
    val root: ConstraintLayout,
    val btnSetWallpaper: AppCompatButton,
    val loadingProgress: ProgressBar,
    val textProgress: TextView,
    val viewWallpaper: ImageView
)
