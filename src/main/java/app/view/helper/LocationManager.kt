package app.view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import app.util.ToastHelper
import location.LocationInfo
import location.LocationListener

/**
 * The device's position for a screen: fixes from the system's location service go to [listener]
 * while updates run; [lastLocation] is the latest fix.
 */
class LocationManager(private val permissionHelper: PermissionHelper, private val listener: LocationListener) {
    private val context: Context get() = permissionHelper.context
    private val system get() = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val systemListener = android.location.LocationListener { fix ->
        LocationInfo(fix.latitude, fix.longitude).also { lastLocation = it }.let(listener::onLocationChanged)
    }

    var lastLocation: LocationInfo? = null

    /** Where the list is measured from before any fix: no position. */
    val defaultLocation = lazy { DefaultLocation }

    object DefaultLocation {
        fun getDefaultLocation() = LocationInfo(null, null)
    }

    val isLocationEnabled: Boolean get() = LocationManagerCompat.isLocationEnabled(system)

    /** Asks the system for position fixes; without the location permission nothing starts. */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        if (!ToastHelper.hasLocationPermission(context)) return
        val provider = system.getBestProvider(android.location.Criteria(), true) ?: return
        system.requestLocationUpdates(provider, 0L, 0f, systemListener, Looper.getMainLooper())
    }

    fun stopUpdates() {
        system.removeUpdates(systemListener)
    }
}
