/*
 * Positive action for gift coupons that can be checked out and used now.
 */
package coupon.dialog2

class GoToDetailFallbackFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToDetail()
    }
}
