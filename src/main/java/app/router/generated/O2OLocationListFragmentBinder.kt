/*
 * Binds O2OLocationListFragment, identified by its fully qualified class name, to
 * O2OLocationListRoute as the action factory when invoked on a builder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.pelsato.newlocation.O2OLocationListFragment

public object O2OLocationListFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = O2OLocationListFragment::class.java.name,
            actionFactory = O2OLocationListRoute,
        )
    }
}
