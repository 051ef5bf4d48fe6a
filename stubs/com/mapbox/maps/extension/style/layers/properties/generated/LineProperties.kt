// Stand-in for the Mapbox Maps SDK's line cap and join properties.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap { BUTT, ROUND, SQUARE }

enum class LineJoin { BEVEL, ROUND, MITER }
