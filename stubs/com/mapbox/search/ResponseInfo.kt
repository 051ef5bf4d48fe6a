// Stand-in for the Mapbox Search SDK (not served): what a search answered, handed to the search listeners.
package com.mapbox.search

class ResponseInfo(val query: String) {
    override fun toString() = "ResponseInfo(query=$query)"
}
