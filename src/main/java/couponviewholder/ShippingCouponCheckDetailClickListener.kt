/*
 * Sends a click on a shipping coupon row's detail text to onCouponDetail with its shop and coupon
 * ids; the wrapper must be a ShippingCoupon.
 */
package couponviewholder

import android.view.View
import coupondata.CouponWrapper
import coupondata.CouponWrapper.ShippingCoupon

internal class ShippingCouponCheckDetailClickListener(private val viewHolder: ShippingCouponViewHolder, private val wrapper: CouponWrapper) : View.OnClickListener {
    override fun onClick(v: View) {
        (wrapper as ShippingCoupon).apply {
            viewHolder.listener.onCouponDetail(shopId, couponId)
        }
    }
}
