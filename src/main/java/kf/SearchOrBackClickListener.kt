/*
 * Case 2 runs a geocoding search for NewSearchingActivity, and cases 7 and 9 close the owning
 * activity. The search reads the query and shows the spinner. It then fetches on the IO dispatcher
 * inside the activity's lifecycle scope. Back on the main thread it hides the spinner, refills the
 * activity's suggestions and notifies the adapter.
 */
package kf

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.NewSearchingActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import kg.MapBoxResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** Click handlers of several screens merged into one class: the case number picks what a click does. */
class SearchOrBackClickListener(private val owner: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            2 -> search(owner as NewSearchingActivity) // NewSearchingActivity: search the typed place
            7 -> (owner as Activity).finish() // OceanDetailActivity: back
            9 -> (owner as Activity).finish() // the Live Traffic map closes
        }
    }

    /** The places named by the query (Mapbox Geocoding) become the screen's suggestions; none on error. */
    private fun search(activity: NewSearchingActivity) {
        val query = activity.binding.queryEditText.text.toString().trim()
        // A blank or whitespace-only query returns here, before the spinner is shown, so it never
        // starts a request.
        if (query.isEmpty()) return
        activity.binding.progressCircular.visibility = View.VISIBLE
        activity.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                // The query becomes a single path segment with ".json" added, and HttpUrl
                // percent-encodes it; for example, "New York" is sent as "New%20York.json".
                val url = HttpUrl.Builder().scheme("https").host("api.mapbox.com").addPathSegments("geocoding/v5/mapbox.places")
                    .addPathSegment("$query.json").addQueryParameter("access_token", "YOUR_MAPBOX_ACCESS_TOKEN").build()
                try {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) return@use emptyList()
                        // Gson maps each object in the features array onto MapBoxResponse, and its
                        // SerializedName annotation fills placeName from place_name.
                        val features = JsonParser.parseString(response.body!!.string()).asJsonObject["features"]
                        Gson().fromJson(features, Array<MapBoxResponse>::class.java).toList()
                    }
                } catch (e: Exception) {
                    // A network failure or malformed JSON ends here as an empty list, so the
                    // screen shows no suggestions instead of crashing.
                    emptyList<MapBoxResponse>()
                }
            }
            activity.binding.progressCircular.visibility = View.GONE
            // The list is emptied before refilling, so old suggestions disappear even when the new
            // search finds nothing.
            activity.suggestions.clear()
            activity.suggestions.addAll(found)
            activity.binding.rvSuggestions.adapter?.notifyDataSetChanged()
        }
    }
}
