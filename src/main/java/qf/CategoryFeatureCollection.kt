package qf

/** The Search Box category answer (a GeoJSON FeatureCollection), with the fields the app reads. */
class CategoryFeatureCollection(val features: List<Feature>?) {
    class Feature(val properties: Properties)

    class Properties(val name: String, val coordinates: Coordinates)

    class Coordinates(val latitude: Double, val longitude: Double)
}
