package kg

import com.google.gson.annotations.SerializedName

/** A place suggested by the Geocoding API: its name, full name and [longitude, latitude]. */
class MapBoxResponse(val text: String, @SerializedName("place_name") val placeName: String, val center: List<Double>)
