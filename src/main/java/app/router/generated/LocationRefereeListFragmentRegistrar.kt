/*
 * Binds LocationRefereeListFragment's fully qualified JVM class name to
 * LocationRefereeListFragmentRoute when invoked on a RouteDestinationBuilder, so the key follows
 * the class's package.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.settings.referee.LocationRefereeListFragment

object LocationRefereeListFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            LocationRefereeListFragment::class.java.name,
            LocationRefereeListFragmentRoute,
        )
    }
}
