package utils

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants

/**
 * The explore screens' lists, each built once from AppConstants and then kept. A list screen
 * shuffles its list in place and sends a row's index; its detail screen reads the same list
 * again, so the index names the same item on both screens.
 */
object DataUtils {
    private val airportsList by lazy { AppConstants().getAirportsData() }
    private val desertsList by lazy { AppConstants().getDesertsData() }
    private val oceansList by lazy { AppConstants().getOceansData() }
    private val riversList by lazy { AppConstants().getRiversData() }
    private val peaksList by lazy { AppConstants().getPeaksData() }

    fun getAirports() = airportsList

    fun getDesertsData() = desertsList

    fun getOceansData() = oceansList

    fun getRiversData() = riversList

    fun getPeaksData() = peaksList
}
