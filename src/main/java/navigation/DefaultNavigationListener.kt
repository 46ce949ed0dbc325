package navigation

import routing.RouteDestination

/** Registers each destination read from a navigation XML under its route key. */
object DefaultNavigationListener : (RouteDestination) -> Unit {
    override fun invoke(destination: RouteDestination) {
        NavigationRegistry.routes[destination.key] = destination
    }
}
