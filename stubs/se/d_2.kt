// Stand-in for the Mapbox Search SDK's SearchEngineUiAdapter (obfuscated name, not served): it runs a search on the
// engine, lists the results in the SearchResultsView and tells the listeners in [e]. An empty query lists the
// history: the results picked earlier, newest first, kept in a file of the app's files dir.
package se

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.offline.OfflineResponseInfo
import com.mapbox.search.offline.OfflineSearchEngine
import com.mapbox.search.offline.OfflineSearchResult
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.ui.view.SearchResultsView
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class d_2(private val view: SearchResultsView, private val engine: SearchEngine, private val offlineEngine: OfflineSearchEngine) {
    /** A search listener. */
    interface b_2 {
        fun a(e: Exception)
        fun b(searchSuggestion: SearchSuggestion, responseInfo: ResponseInfo)
        fun c(category: SearchSuggestion, results: ArrayList<SearchResult>, responseInfo: ResponseInfo)
        fun d(searchResult: SearchResult, responseInfo: ResponseInfo)
        fun e(searchSuggestion: SearchSuggestion)
        fun f(results: ArrayList<SearchResult>, responseInfo: ResponseInfo)
        fun g(results: ArrayList<OfflineSearchResult>, responseInfo: OfflineResponseInfo)
        fun h(responseInfo: ResponseInfo)
        fun i(searchResult: OfflineSearchResult, responseInfo: OfflineResponseInfo)
        fun j(historyRecord: HistoryRecord)
    }

    /** The search listeners. */
    val e = CopyOnWriteArrayList<b_2>()
    private val historyFile = File(view.context.filesDir, "search_history.tsv")
    private var responseInfo = ResponseInfo("")

    init {
        view.onItemClick = ::select
        showHistory()
    }

    /** Searches [query] and lists what it finds; an empty query lists the history. */
    fun search(query: String) {
        if (query.isBlank()) return showHistory()
        engine.search(query) { results, error ->
            Handler(Looper.getMainLooper()).post {
                if (results == null) return@post e.forEach { it.a(error!!) }
                responseInfo = ResponseInfo(query)
                view.items = results
                e.forEach { it.f(ArrayList(results), responseInfo) }
            }
        }
    }

    private fun history() = if (!historyFile.exists()) emptyList() else historyFile.readLines().map { it.split('\t') }
        .map { HistoryRecord(it[0], it[1], Point.fromLngLat(it[3].toDouble(), it[2].toDouble())) }

    private fun showHistory() {
        view.items = history()
    }

    private fun select(item: Any) {
        when (item) {
            is SearchResult -> {
                val line = listOf(item.name, item.address, item.l.latitude(), item.l.longitude()).joinToString("\t")
                historyFile.writeText((listOf(line) + historyFile.takeIf { it.exists() }?.readLines().orEmpty().minus(line)).joinToString("\n"))
                e.forEach { it.d(item, responseInfo) }
            }
            is HistoryRecord -> e.forEach { it.j(item) }
        }
    }
}
