// Stand-in for the Mapbox Search SDK's OfflineSearchEngine and its settings (not served). No offline tiles are
// downloaded here, so it holds nothing to search.
package com.mapbox.search.offline

class OfflineSearchEngine private constructor(val settings: OfflineSearchEngineSettings) {
    companion object {
        fun create(settings: OfflineSearchEngineSettings) = OfflineSearchEngine(settings)
    }
}

class OfflineSearchEngineSettings
