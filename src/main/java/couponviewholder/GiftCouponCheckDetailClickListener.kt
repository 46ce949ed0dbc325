/*
 * Sends a click on a gift coupon row's detail text to onCouponApplied with shop id, coupon id and
 * drawable resource; the wrapper must be a GiftCoupon.
 */
package couponviewholder

import android.view.View
import coupondata.CouponWrapper
import coupondata.CouponWrapper.GiftCoupon

internal class GiftCouponCheckDetailClickListener(private val viewHolder: GiftCouponViewHolder, private val wrapper: CouponWrapper) : View.OnClickListener {
    override fun onClick(v: View) {
        (wrapper as GiftCoupon).apply {
            viewHolder.listener.onCouponApplied(shopId, couponId, wrapper.drawableRes)
        }
    }
}
