package app.shoppingcart.di

import app.cart.CartPresenterActions
import app.resources.BackInStockBinding

/** Builds the cart component from the module that provides its data manager and the cart's presenter. */
class ShoppingCartComponentBuilder {
    private var dataModule: BackInStockBinding? = null
    private var presenter: CartPresenterActions? = null

    fun backInStockBinding(module: BackInStockBinding) = apply { dataModule = module }

    fun shoppingCartPresenter(presenter: CartPresenterActions) = apply { this.presenter = presenter }

    fun build(): ShoppingCartComponent = cartcomponent.ShoppingCartComponentImpl(
        checkNotNull(dataModule) { "backInStockBinding not set" }.provideDataManager(),
        checkNotNull(presenter) { "shoppingCartPresenter not set" },
    )
}
