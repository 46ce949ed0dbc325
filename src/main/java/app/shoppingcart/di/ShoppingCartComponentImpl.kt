package app.shoppingcart.di

import cart.CheckoutSummaryView
import cartdata.ShoppingCartStorage

/** The cart component, holding one cart data manager for the checkout screens and the cart's storage over it. */
open class ShoppingCartComponentImpl(
    override val shoppingCartDataManager: CheckoutSummaryView = CheckoutSummaryView()
) : ShoppingCartComponent {
    val shoppingCartStorage = ShoppingCartStorage(shoppingCartDataManager)
}
