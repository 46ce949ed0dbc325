package resolver

import navigation.NavigationRegistry
import routing.RouteDestination

/** Finds the destination for a route key, or for a deep link by the destination's link. */
class RouteResolver {
    fun resolve(target: String): RouteDestination? =
        NavigationRegistry.routes[target]
            ?: NavigationRegistry.routes.values.firstOrNull { it.uri != null && it.uri == target.substringBefore('?') }
}
