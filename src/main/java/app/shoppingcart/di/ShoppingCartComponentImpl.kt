package app.shoppingcart.di

import cart.CheckoutSummaryView

/** The cart component, holding one cart data manager for the checkout screens. */
class ShoppingCartComponentImpl(
    override val shoppingCartDataManager: CheckoutSummaryView = CheckoutSummaryView()
) : ShoppingCartComponent
