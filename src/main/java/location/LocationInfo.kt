package location

/** A position on the map; null coordinates stand for "no position known". */
data class LocationInfo(val latitude: Double?, val longitude: Double?)
