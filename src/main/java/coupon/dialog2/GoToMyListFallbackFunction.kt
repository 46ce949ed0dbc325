/*
 * Negative action for gift coupons that can only be checked out.
 */
package coupon.dialog2

class GoToMyListFallbackFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToMyList()
    }
}
