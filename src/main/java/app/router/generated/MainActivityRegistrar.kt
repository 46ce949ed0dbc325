/*
 * Binds MainActivity's JVM class name to MainActivityRoute, whose key is the same literal that
 * mainActivityRoute passes to Router.routeMeta.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.MainActivity

object MainActivityRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            MainActivity::class.java.name,
            MainActivityRoute,
        )
    }
}
