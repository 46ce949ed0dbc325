/*
 * Used as a function on a RouteDestinationBuilder, it binds the BrandTelreMexActivity class name
 * to BrandTelreMexActivityRoute as the action factory.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.productbrand.category.BrandTelreMexActivity

public object BrandTelreMexActivityBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = BrandTelreMexActivity::class.java.name,
            actionFactory = BrandTelreMexActivityRoute,
        )
    }
}
