package callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/** Renders a drawable into a width x height bitmap where it is created and hands it on on the main thread. */
class MarkerIconLoader(drawable: Drawable, width: Int, height: Int, callback: (Bitmap) -> Unit) {
    init {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        Handler(Looper.getMainLooper()).post { callback(bitmap) }
    }
}
