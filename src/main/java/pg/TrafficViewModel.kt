package pg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point

/** The Live Traffic map's centre: the user's last known position. */
class TrafficViewModel : ViewModel() {
    val mapCenter: MutableLiveData<Point>? = MutableLiveData()
}
