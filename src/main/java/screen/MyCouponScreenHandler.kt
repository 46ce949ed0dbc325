package screen

import action.CouponAction
import androidx.compose.runtime.MutableState
import coupon.filter.model.CouponFilterOption

/** What the coupon centre's collected coupons show and what their taps do. */
interface MyCouponScreenHandler {
    val getOptionsState: MutableState<List<CouponFilterOption>>
    val getSelectedOptionState: MutableState<CouponFilterOption?>
    val getFilterLabelState: MutableState<CharSequence>
    val getCountState: MutableState<Long>
    val getShowFilterState: MutableState<Boolean>
    val getRefreshState: MutableState<Boolean>

    /** The button of the member's coupon [couponId] (their [couponSeqId]th of it) asks for [action]. */
    fun onCouponAction(couponId: Long, couponSeqId: Long, action: CouponAction)
    fun useCoupon(couponId: Long, couponSeqId: Long)
    fun openFilterDialog()
    fun onFilterOptionSelected(option: CouponFilterOption)
}
