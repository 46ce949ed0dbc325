/*
 * A click listener with three actions chosen by type code: report Delete as the media source, show
 * a loyalty-point description, or move a map camera to fit two points. Source and payload are cast
 * for each action, so a mismatched pair throws ClassCastException.
 */
package app.brivanor.viewholder

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.loyalty.dialog.CheckBoxLoyaltyPointHolder
import app.loyalty.dialog.LoyaltyPointFooterData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.torlanix.pelsato.dotNet.CustomMapFragment
import brivanor.MediaSource

// type selects which click action runs and how source and payload are read
class MultiActionClickListener(

    private val type: Int,
    private val source: Any,
    private val payload: Any

) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 closes the dialog before it passes Delete to the owner's optional callback.
            0 -> {
                val dialog = source as AlertDialog
                val owner = payload as ComposeNodeEmitter
                dialog.dismiss()
                owner.onSourceSelected?.invoke(MediaSource.Delete)
            }
            1 -> {
                val holder = source as CheckBoxLoyaltyPointHolder
                val footerData = payload as LoyaltyPointFooterData
                // A non-empty custom description comes first, then a blank line, then the prompt.
                // For example, "A" and "B" give "A\n\nB".
                holder.listener.showDescription(

                    if(footerData.customDescription.isNotEmpty()){
                        "${footerData.customDescription}\n\n${footerData.promptDescription}"
                    } else
                    {footerData.promptDescription}
                )
            }
            else -> {
                val fragment = source as CustomMapFragment
                val map = payload as GoogleMap
                val builder = LatLngBounds.Builder()
                // If nothing is selected, the first listed location is chosen and stored on the
                // fragment, so later clicks reuse it.
                if (fragment.selectedLocation == null) {
                    fragment.selectedLocation = fragment.locationList[0]
                }
                fragment.selectedLocation?.let {
                    builder.include(LatLng(it.latitude, it.longitude))
                }
                // The bounds cover the selected location and the current point, and the camera
                // animates to fit them with 50 pixels of padding.
                val currentPoint = fragment.currentPoint()
                builder.include(LatLng(currentPoint.latitude, fragment.currentPoint().longitude))
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(builder.build(), 50)
                )
            }
        }
    }
}
