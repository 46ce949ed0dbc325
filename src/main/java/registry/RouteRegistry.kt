package registry

import routing.RouteDestination

/** Routes read from a route XML, ready to be registered with the router. */
interface RouteRegistry {
    fun getRoutes(): List<RouteDestination>
}
