package app.shoppingcart.checkout

import java.math.BigDecimal

/**
 * Presenter of the cart checkout section: keeps the checkout choices (loyalty points) and reloads
 * the cart through [load] when they change.
 */
class PromoteCartPresenter(val view: View, private val load: () -> Unit) {
    /** The cart screen this presenter drives. */
    interface View {
        fun showProgress()
        fun dismissProgress()
        fun dismissDialog()
        fun goBack()
        fun onConfirmClicked()
    }

    /** Checkout choices sent with the next cart calculation. */
    class CheckoutState {
        var pointChecked = false
        var points: BigDecimal = BigDecimal.ZERO
        var pointsDiscount: BigDecimal = BigDecimal.ZERO

        fun setLoyaltyPointChecked(checked: Boolean) {
            pointChecked = checked
        }

        fun setLoyaltyPoint(points: BigDecimal, discount: BigDecimal) {
            this.points = points
            pointsDiscount = discount
        }
    }

    val checkoutState = CheckoutState()

    fun setLoading(loading: Boolean) = if (loading) view.showProgress() else view.dismissProgress()

    fun reload(showLoading: Boolean) {
        if (showLoading) view.showProgress()
        loadData()
    }

    fun loadData() = load()
}
