/*
 * Registers BrandListFragment with a destination builder, keyed by the fragment's fully qualified
 * class name and built through BrandListRoute.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.productbrand.list.BrandListFragment

public object BrandListFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = BrandListFragment::class.java.name,
            actionFactory = BrandListRoute,
        )
    }
}
