package clickhandler

import android.view.View
import coupondata.CouponWrapper
import couponviewholder.GiftCouponViewHolder

/**
 * A gift coupon row's checkbox: ticks or unticks the gift coupon ([kind] 1, the only kind the
 * selector's rows use); the wrapper must be a GiftCoupon.
 */
internal class GiftCouponCheckboxClickListener(
    private val kind: Int,
    private val viewHolder: GiftCouponViewHolder,
    private val wrapper: CouponWrapper,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (wrapper as CouponWrapper.GiftCoupon).apply {
            viewHolder.listener.onRemove(shopId, couponId)
        }
    }
}
