// Stand-in for Google VR's VrPanoramaView (com.google.vr:sdk-panowidget, not served): a plain view that shows the
// bitmap it is given instead of rendering it as a 360° panorama.
package com.google.vr.sdk.widgets.pano

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

class VrPanoramaView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    class Options {
        @JvmField
        var inputType = TYPE_MONO

        companion object {
            const val TYPE_MONO = 1
        }
    }

    fun loadImageFromBitmap(bitmap: Bitmap?, options: Options?) {
        scaleType = ScaleType.CENTER_CROP
        setImageBitmap(bitmap)
    }

    /** False from pauseRendering to resumeRendering, while the real view's renderer is paused. */
    var isRendering = true
        private set

    fun pauseRendering() {
        isRendering = false
    }

    fun resumeRendering() {
        isRendering = true
    }

    /** Releases the image, as the real view frees its renderer and image memory. */
    fun shutdown() {
        setImageDrawable(null)
    }
}
