// Stand-in for the Mapbox Search SDK's offline results (not served). No offline data is ever downloaded here, so
// the offline engine finds nothing; these are the types that its listeners name.
package com.mapbox.search.offline

class OfflineResponseInfo

class OfflineSearchResult(val name: String)
