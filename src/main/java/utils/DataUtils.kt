package utils

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.AppConstants.AppConstants
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExCountries
import kg.CountryItem
import kg.PlaceItem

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
    private val wondersList by lazy { AppConstants().getWorldwonders() }
    private val countriesList by lazy {
        arrayListOf(
            CountryItem("Pakistan", R.drawable.pakistan2), CountryItem("Australia", R.drawable.australia2),
            CountryItem("America", R.drawable.america2), CountryItem("Japan", R.drawable.japan2),
            CountryItem("New Zealand", R.drawable.newzealand2), CountryItem("China", R.drawable.china2),
            CountryItem("Germany", R.drawable.germany2), CountryItem("Switzerland", R.drawable.switzerland2),
            CountryItem("France", R.drawable.france2), CountryItem("Russia", R.drawable.russia2),
            CountryItem("Dubai", R.drawable.dubai2), CountryItem("United Kingdom", R.drawable.uk2)
        )
    }
    private val placesLists = HashMap<String, ArrayList<PlaceItem>>()

    fun getAirports() = airportsList

    fun getDesertsData() = desertsList

    fun getOceansData() = oceansList

    fun getRiversData() = riversList

    fun getPeaksData() = peaksList

    fun getWorldWonders() = wondersList

    /** The world-tour countries; each name picks its places list below. */
    fun countries() = countriesList

    private fun places(country: String, data: AppConstants.() -> MutableList<ListExCountries>) =
        placesLists.getOrPut(country) { ArrayList(AppConstants().data().onEach { it.countryName = country }) }

    fun getPakistanPlaces() = places("Pakistan") { getPakistanData() }

    fun getAustraliaPlaces() = places("Australia") { getAustraliaData() }

    fun getAmericaPlaces() = places("America") { getAmericaData() }

    fun getJapanPlaces() = places("Japan") { getJapanData() }

    fun getNewZealandPlaces() = places("New Zealand") { getNewZealandData() }

    fun getChinaPlaces() = places("China") { getChinaData() }

    fun getGermanyPlaces() = places("Germany") { getGermanyData() }

    fun getSwitzerlandPlaces() = places("Switzerland") { getSwitzerlandData() }

    fun getFrancePlaces() = places("France") { getFranceData() }

    fun getRussiaPlaces() = places("Russia") { getRussiaData() }

    fun getDubaiPlaces() = places("Dubai") { getUAEData() }

    fun getUnitedKingdomPlaces() = places("United Kingdom") { getUKData() }
}
