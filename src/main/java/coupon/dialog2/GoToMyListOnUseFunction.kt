/*
 * Negative action for gift coupons usable now but not checkout-capable.
 */
package coupon.dialog2

class GoToMyListOnUseFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToMyList()
    }
}
