/*
 * When a marker's info window closes, hides the fragment's navigate button and stops it taking
 * clicks.
 */
package app.pelsato

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torlanix.pelsato.dotNet.CustomMapFragment

internal class InfoWindowCloseHandler(private val fragment: CustomMapFragment) : GoogleMap.OnInfoWindowCloseListener {

    override fun onInfoWindowClose(marker: Marker) {
        // INVISIBLE keeps the button's layout space, so the other overlay buttons do not shift.
        fragment.imgNavigateMap.visibility = View.INVISIBLE
        fragment.imgNavigateMap.isClickable = false
    }
}
