/*
 * Forwards a click on an ECoupon row's detail text to the holder's listener as onApply with its
 * shop and coupon ids.
 */
package couponviewholder

import android.view.View
import coupondata.CouponWrapper
import coupondata.CouponWrapper.ECoupon

internal class CouponCheckDetailClickListener(private val selectorViewHolder: CyteRoViewHolder, private val wrapper: CouponWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        selectorViewHolder.listener.onApply((wrapper as ECoupon).shopId, wrapper.couponId)
    }
}
