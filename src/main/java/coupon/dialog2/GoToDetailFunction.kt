/*
 * Positive action for unexpired gift coupons: opens coupon detail.
 */
package coupon.dialog2

class GoToDetailFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToDetail()
    }
}
