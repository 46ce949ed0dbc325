package app.payment.pxpay

import c4.CheckoutSummaryView
import m4.CompositeDisposableHelper
import shoppingcart.callbacks.ShoppingCartView

/**
 * Shares the data manager and disposables among the checkout helpers; model must be assigned
 * before it is read.
 */
internal class CheckoutDataHolder(
    val mDataManager: CheckoutSummaryView
) {

    lateinit var model: ShoppingCartView

    val compositeDisposable = CompositeDisposableHelper()
}
