// Stand-in for the Mapbox Search SDK's OfflineSearchEngine (c_2) and its settings (g_2) (obfuscated names, not
// served). No offline tiles are downloaded here, so it holds nothing to search.
package oe

class c_2 private constructor(val settings: g_2) {
    companion object a_2 {
        fun a(settings: g_2) = c_2(settings)
    }
}

class g_2
