/*
 * Binds MyTelriNexDetailFragment's fully qualified JVM class name to MyTelriNexDetailFragmentRoute
 * when invoked with a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.MyTelriNexDetailFragment

object MyTelriNexDetailFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            MyTelriNexDetailFragment::class.java.name,
            MyTelriNexDetailFragmentRoute,
        )
    }
}
