// Stand-in for the Mapbox Search SDK's SearchEngineUiAdapter (not served): it runs a search on the engine, lists the
// results in the SearchResultsView and tells the search listeners. An empty query lists the history: the results
// picked earlier, newest first, kept in a file of the app's files dir.
package com.mapbox.search.ui.adapter.engines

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

class SearchEngineUiAdapter(private val view: SearchResultsView, private val engine: SearchEngine, private val offlineEngine: OfflineSearchEngine) {
    /** A search listener. */
    interface SearchListener {
        fun onError(e: Exception)
        fun onPopulateQueryClick(searchSuggestion: SearchSuggestion, responseInfo: ResponseInfo)
        fun onSearchResultsShown(category: SearchSuggestion, results: ArrayList<SearchResult>, responseInfo: ResponseInfo)
        fun onSearchResultSelected(searchResult: SearchResult, responseInfo: ResponseInfo)
        fun onSuggestionSelected(searchSuggestion: SearchSuggestion)
        fun onSuggestionsShown(results: ArrayList<SearchResult>, responseInfo: ResponseInfo)
        fun onOfflineSearchResultsShown(results: ArrayList<OfflineSearchResult>, responseInfo: OfflineResponseInfo)
        fun onFeedbackItemClick(responseInfo: ResponseInfo)
        fun onOfflineSearchResultSelected(searchResult: OfflineSearchResult, responseInfo: OfflineResponseInfo)
        fun onHistoryItemClick(historyRecord: HistoryRecord)
    }

    private val listeners = CopyOnWriteArrayList<SearchListener>()
    private val historyFile = File(view.context.filesDir, "search_history.tsv")
    private var responseInfo = ResponseInfo("")

    init {
        view.onItemClick = ::select
        showHistory()
    }

    fun addSearchListener(listener: SearchListener) {
        listeners.add(listener)
    }

    /** Searches [query] and lists what it finds; an empty query lists the history. */
    fun search(query: String) {
        if (query.isBlank()) return showHistory()
        engine.search(query) { results, error ->
            Handler(Looper.getMainLooper()).post {
                if (results == null) return@post listeners.forEach { it.onError(error!!) }
                responseInfo = ResponseInfo(query)
                view.items = results
                listeners.forEach { it.onSuggestionsShown(ArrayList(results), responseInfo) }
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
                val line = listOf(item.name, item.address, item.coordinate.latitude(), item.coordinate.longitude()).joinToString("\t")
                historyFile.writeText((listOf(line) + historyFile.takeIf { it.exists() }?.readLines().orEmpty().minus(line)).joinToString("\n"))
                listeners.forEach { it.onSearchResultSelected(item, responseInfo) }
            }
            is HistoryRecord -> listeners.forEach { it.onHistoryItemClick(item) }
        }
    }
}
