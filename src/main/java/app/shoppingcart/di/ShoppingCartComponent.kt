package app.shoppingcart.di

import cart.CheckoutSummaryView

/** The cart module's shared objects. */
interface ShoppingCartComponent {
    val shoppingCartDataManager: CheckoutSummaryView
}
