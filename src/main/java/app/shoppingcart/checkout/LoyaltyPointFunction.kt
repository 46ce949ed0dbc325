/*
 * Takes the loyalty toggle plus the chosen points and discount, and stores them in the presenter's
 * checkout state. It then shows progress and reloads the cart.
 */
package app.shoppingcart.checkout

import java.math.BigDecimal

class LoyaltyPointFunction(private val receiver: Any) : Function3<Boolean, BigDecimal, BigDecimal, Unit> {
    override fun invoke(isEnabled: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal) {
        // The receiver must be a PromoteCartPresenter. Any other object throws ClassCastException
        // when this is invoked.
        with(receiver as PromoteCartPresenter) {
            checkoutState.setLoyaltyPointChecked(isEnabled)
            checkoutState.setLoyaltyPoint(checkoutPoints, checkoutDiscountPrice)
            view.showProgress()
            loadData()
        }
    }

}
