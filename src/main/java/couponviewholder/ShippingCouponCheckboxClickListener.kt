/*
 * Sends a click on a shipping coupon's checkbox to onSelect with its shop and coupon ids; the
 * wrapper must be a ShippingCoupon.
 */
package couponviewholder

import android.view.View
import coupondata.CouponWrapper
import coupondata.CouponWrapper.ShippingCoupon

internal class ShippingCouponCheckboxClickListener(private val viewHolder: ShippingCouponViewHolder, private val wrapper: CouponWrapper) : View.OnClickListener {
    override fun onClick(v: View) {
        (wrapper as ShippingCoupon).apply {
            viewHolder.listener.onSelect(shopId, couponId)
        }
    }
}
