package app.payment.pxpay

import cart.CheckoutSummaryView
import m4.CompositeDisposableHelper
import shoppingcart.callbacks.ShoppingCartView

/**
 * Shares the data manager and disposables among the checkout helpers; model is the cart screen
 * the step shows in, null until the step's view is made.
 */
internal class CheckoutDataHolder(
    val mDataManager: CheckoutSummaryView
) {

    var model: ShoppingCartView? = null

    val compositeDisposable = CompositeDisposableHelper()
}
