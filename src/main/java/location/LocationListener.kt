package location

/** Told of each position fix that a location manager gets. */
interface LocationListener {
    fun onLocationChanged(location: LocationInfo)
}
