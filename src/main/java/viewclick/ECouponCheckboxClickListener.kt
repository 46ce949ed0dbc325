package viewclick

import android.view.View
import coupondata.CouponWrapper
import couponviewholder.CyteRoViewHolder

/**
 * An e-coupon row's checkbox: ticks or unticks the e-coupon ([kind] 1, the only kind the selector's
 * rows use); the wrapper must be an ECoupon.
 */
internal class ECouponCheckboxClickListener(
    private val kind: Int,
    private val viewHolder: CyteRoViewHolder,
    private val wrapper: CouponWrapper,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (wrapper as CouponWrapper.ECoupon).apply {
            viewHolder.listener.onDeselect(shopId, couponId)
        }
    }
}
