/*
 * Binds StoreStockQueryFragment, by its fully qualified class name, to StoreStockQueryRoute as the
 * action factory on a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.storestock.StoreStockQueryFragment

public object StoreStockQueryFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = StoreStockQueryFragment::class.java.name,
            actionFactory = StoreStockQueryRoute,
        )
    }
}
