/*
 * Registers RegularOrderFragment with a destination builder, keyed by its fully qualified class
 * name and built through RegularOrderRoute.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.RegularOrderFragment

public object RegularOrderFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = RegularOrderFragment::class.java.name,
            actionFactory = RegularOrderRoute,
        )
    }
}
