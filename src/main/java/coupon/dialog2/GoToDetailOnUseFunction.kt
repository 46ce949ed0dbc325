/*
 * Positive action for gift coupons usable now but not checkout-capable.
 */
package coupon.dialog2

class GoToDetailOnUseFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToDetail()
    }
}
