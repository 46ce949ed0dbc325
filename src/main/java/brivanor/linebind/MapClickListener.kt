/*
 * Handles three click actions: 0 dismisses a success popup, 1 reports a coupon item's toggle as
 * off, and any other value opens a map intent from a CustomMapFragment.
 */
package brivanor.linebind

import android.view.View
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import com.torlanix.module.coupon.ui.list.CouponListItem
import com.torlanix.pelsato.dotNet.CustomMapFragment

class MapClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as LineBindingSuccessPopup).dismiss()
            1 -> (target as CouponListItem).toggleListener.onToggle(false)
            else -> {
                val fragment = target as CustomMapFragment
                val selected = fragment.selectedLocation
                if (selected != null) {
                    fragment.startActivity(CustomMapFragment.createMapIntent(selected))
                } else {
                    // Without a selection, fall back to the first location
                    val first = fragment.locations[0]
                    fragment.startActivity(CustomMapFragment.createMapIntent(first))
                }
            }
        }
    }

}
