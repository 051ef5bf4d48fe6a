package viewmodels

import cache.PlacesCache
import helpers.PlacesHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Searches the airports around the user, keeps them in PlacesCache and posts them to the view model. */
class AirportSearchTask(private val viewModel: NearbyPlacesViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlacesCache.cachedAirports = viewModel.search("airport")
        PlacesHelper.postCachedPlaces(PlacesCache.cachedAirports, viewModel.placesData, viewModel)
    }
}
