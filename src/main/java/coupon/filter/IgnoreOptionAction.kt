package coupon.filter

import coupon.filter.model.CouponFilterOption

/**
 * An (CouponFilterOption) -> Unit that does nothing.
 */
object IgnoreOptionAction : (CouponFilterOption) -> Unit {

    /**
     * Discards the option, for callers that need a selection handler.
     */
    override fun invoke(option: CouponFilterOption) {}
}
