/*
 * Binds ProductPageActivity's fully qualified class name to ProductPageActivityRoute inside a
 * RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.product.ProductPageActivity

internal val registerProductPageActivity: RouteDestinationBuilder.() -> Unit = {
    ProductPageActivity::class.java.name bind ProductPageActivityRoute
}
