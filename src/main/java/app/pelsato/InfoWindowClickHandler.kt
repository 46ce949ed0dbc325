/*
 * In list mode, forwards a click on a marker's info window to the fragment's handler as a Message
 * whose obj is the marker.
 */
package app.pelsato

import android.os.Message
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torlanix.pelsato.dotNet.CustomMapFragment

internal class InfoWindowClickHandler(private val fragment: CustomMapFragment) : GoogleMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker) {
        if (fragment.shopTypeEnum === CustomMapFragment.ShopType.SHOP_TYPE_LIST) {
            // The message carries only obj, so its what field is left at its default.
            val msg = Message.obtain()
            msg.obj = marker
            fragment.handler.sendMessage(msg)
        }
    }
}
