package cartcomponent

import app.cart.CartPresenterActions
import cart.CheckoutSummaryView
import cartdata.ShoppingCartApiHelper

/** The cart module's component as its cart screen uses it: with the cart's calls made through [presenter]. */
class ShoppingCartComponentImpl(
    shoppingCartDataManager: CheckoutSummaryView,
    presenter: CartPresenterActions,
) : app.shoppingcart.di.ShoppingCartComponentImpl(shoppingCartDataManager) {
    val shoppingCartApiHelper = ShoppingCartApiHelper(shoppingCartStorage, presenter)
}
