package cart

import module.TabContract
import router.RouteConfig

/** The cart module: its screen, its routes and the data manager its checkout steps share. */
interface ShoppingCartModule : TabContract {
    fun getActivityClassName(): String

    fun createProvider(): RouteConfig

    fun getDataManager(): CheckoutSummaryView
}
