/*
 * Points a fragment route at the coupon main container and gives it the given tag.
 */
package coupon.main.router

import navigation.FragmentArgsBuilder
import pa.CouponMainResIds

internal class CouponMainFragmentArgs(private val tag: String) : Function1<FragmentArgsBuilder, Unit> {

    override fun invoke(input: FragmentArgsBuilder) {
        input.containerId = CouponMainResIds.coupon_main_fl
        input.tag = tag
    }
}
