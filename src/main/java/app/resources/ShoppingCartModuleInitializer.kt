package app.resources

import android.app.Application

import com.google.auto.service.AutoService
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

import app.shoppingcart.di.ShoppingCartComponentBuilder
import app.shoppingcart.di.ShoppingCartComponentProvider

import app.launch.AppContextHolder as ApplicationHolder

import cart.CheckoutSummaryView
import cart.ShoppingCartModule

import module.AppModule
import module.TabContract

import router.RouteConfig

import routing.ShoppingCartRouteConfig

/**
 * ShoppingCartModuleInitializer
 *
 * Module entry point.
 * Builds the shopping cart component and exposes its data manager.
 */
@AutoService(TabContract::class)
class ShoppingCartModuleInitializer : ShoppingCartModule, AppModule {

    private var packageName: String? = null

    /**
     * Must run before getDataManager, which reads the component this sets.
     */
    override fun initialize(application: Application) {
        ApplicationHolder.setApplication(application)
        // Kept for createProvider; empty if that is called before initialize.
        this.packageName = application.packageName

        // Build the shopping cart component
        val component = ShoppingCartComponentBuilder()
            .backInStockBinding(BackInStockBinding())
            .shoppingCartPresenter(ShoppingCartPresenter())
            .build()

        // Published through a shared holder, so a later initialize replaces the component for all
        // callers.
        ShoppingCartComponentProvider.shoppingCartComponent = component
    }

    /**
     * Provides the Activity class name for ShoppingCart module.
     *
     * @return Fully qualified class name of [ShoppingCartActivity]
     */
    override fun getActivityClassName(): String {
        // Returned as a name so callers can start the activity without a compile-time reference.
        return ShoppingCartActivity::class.java.name
    }

    override fun createProvider(): RouteConfig {
        return ShoppingCartRouteConfig(packageName.orEmpty())
    }

    override fun getDataManager(): CheckoutSummaryView {
        // Reads the component set in initialize; calling this first fails.
        return ShoppingCartComponentProvider.shoppingCartComponent.shoppingCartDataManager
    }
}
