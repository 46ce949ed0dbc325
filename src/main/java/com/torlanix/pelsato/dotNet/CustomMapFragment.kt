/*
 * Stand-in for the stores' map: the map itself is a device service (Google Maps) that can't be had
 * here, so this screen lists the stores it is given with their positions (name and address).
 */
package com.torlanix.pelsato.dotNet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.torlanix.data.model.newo2o.LocationListDataList

class CustomMapFragment : Fragment() {
    /** What the map shows: the stores of a list, or one store's place. */
    enum class MapType(val description: String) {
        SHOP_TYPE_LIST("shop_type_list"),
        SHOP_TYPE_DETAIL("shop_type_detail"),
    }

    /** The stores it is given. */
    val locationList: List<LocationListDataList>
        get() = BundleCompat.getParcelableArrayList(requireArguments(), ARG_LOCATIONS, LocationListDataList::class.java).orEmpty()

    val locations: List<LocationListDataList> get() = locationList

    /** The store the map frames; the first store until one is chosen. */
    var selectedLocation: LocationListDataList? = null

    /** The device's last known position; the chosen store's when the device knows none (or may not tell). */
    fun currentPoint(): LatLng {
        val last = try {
            requireContext().getSystemService(LocationManager::class.java)?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) { null }
        val store = selectedLocation ?: locationList.firstOrNull()
        return if (last != null) LatLng(last.latitude, last.longitude) else LatLng(store?.latitude ?: 0.0, store?.longitude ?: 0.0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for (store in locationList) {
            list.addView(TextView(inflater.context).apply {
                text = listOfNotNull(store.name, store.address).joinToString("\n")
                setPadding(32, 24, 32, 24)
            })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    companion object {
        const val ARG_LOCATIONS = "com.torlanix.pelsato.locations"
        const val ARG_MAP_TYPE = "com.torlanix.pelsato.mapType"

        /** Opens the device's map app at [location], marked with its name. */
        @JvmStatic
        fun createMapIntent(location: LocationListDataList): Intent {
            val point = "${location.latitude},${location.longitude}"
            return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point(" + Uri.encode(location.name.orEmpty()) + ")"))
        }
    }
}
