/*
 * Wraps a one-argument option callback and a fixed option into a no-argument action.
 */
package coupon.filter

import coupon.filter.model.CouponFilterOption

class BoundOptionAction(
    private val action: (CouponFilterOption) -> Unit,
    private val option: CouponFilterOption
) : () -> Unit {

    override fun invoke() {
        action.invoke(option)
    }
}
