/*
 * Positive action for checkout-only gift coupons: opens the shopping cart.
 */
package coupon.dialog2

class GoToShoppingCartFunction(private val behavior: CouponExchangeResultDialog.GiftCouponBehavior) : () -> Unit {
    override fun invoke() {
        behavior.goToShoppingCart()
    }
}
