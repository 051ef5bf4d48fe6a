package helpers

import androidx.lifecycle.MutableLiveData
import models.PlacesResult
import viewmodels.NearbyPlacesViewModel

object PlacesHelper {
    /** Ends the search's progress dialog and posts the places found (from any thread). */
    fun postCachedPlaces(places: List<models.NearbyPlace>, data: MutableLiveData<PlacesResult>, viewModel: NearbyPlacesViewModel) {
        viewModel.hideProgressDialog()
        data.postValue(PlacesResult(PlacesResult.DONE, places))
    }
}
