/*
 * Supplies the router with one activity route, binding the cart activity's class name to its
 * generated route, built under the given package name.
 */
package routing

import app.router.generated.ShoppingCartActivityRoute
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.nineyirouter.RouteFactory
import router.RouteConfig

/** The cart module's routes, with class names under [packageName]. */
class ShoppingCartRouteConfig(private val packageName: String) : RouteConfig() {
    /**
     * This is a getter, so each read calls createRoutes again and builds a new list.
     */
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.activity { it.bind(ShoppingCartActivity::class.java.name, ShoppingCartActivityRoute) }
        }
}
