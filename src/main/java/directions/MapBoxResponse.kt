package directions

/** A Directions API answer, read with Gson: the routes with their legs, steps and instructions. */
class MapBoxResponse(val routes: List<Route>? = null) {
    class Route(val distance: Double? = null, val duration: Double? = null, val geometry: Geometry? = null, val legs: List<Leg>? = null)

    class Leg(val steps: ArrayList<StepEntry>? = null)

    class Geometry(val coordinates: List<List<Double>> = emptyList())
}
