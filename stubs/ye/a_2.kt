// Stand-in for the Mapbox Search SDK's DistanceUnitType (obfuscated name, not served).
package ye

enum class a_2 { IMPERIAL }
