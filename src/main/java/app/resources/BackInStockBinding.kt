package app.resources

import cart.CheckoutSummaryView

/** The cart module's provider of the data manager that the cart and checkout screens share. */
class BackInStockBinding {
    fun provideDataManager() = CheckoutSummaryView()
}
