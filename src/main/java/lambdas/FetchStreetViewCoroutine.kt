/*
 * Runs as a suspend block that takes a CoroutineScope. It downloads the image at the link with
 * OkHttp, decodes it with BitmapFactory and passes the bitmap to
 * StreetViewVrActivity.loadPanoramaImage on the main dispatcher. A failed HTTP status, an
 * undecodable body or an IOException each yield null, which is still handed to the activity.
 */
package lambdas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.StreetViewVrActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Downloads the panorama at [link], decodes it, and hands it to the activity on the main thread. */
class FetchStreetViewCoroutine(
    private val activity: StreetViewVrActivity,
    private val link: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap: Bitmap? = try {
            // execute() blocks, so the thread running invoke waits for the whole download and
            // decode.
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { response ->
                if (response.isSuccessful) BitmapFactory.decodeStream(response.body?.byteStream()) else null
            }
        } catch (e: IOException) {
            Log.e("FetchStreetViewCoroutine", "download failed: $link", e)
            null
        }
        withContext(Dispatchers.Main) { StreetViewVrActivity.loadPanoramaImage(activity, bitmap) }
    }
}
