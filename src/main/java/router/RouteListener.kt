/*
 * Every callback has an empty default body, so an implementer overrides only the stages it needs.
 */
package router

import com.torlanix.nineyirouter.RouteMeta

/** Callbacks around one navigation. */
interface RouteListener {
    fun onRouteStart(route: RouteMeta) {}
    fun onRouteReady(route: RouteMeta) {}
    fun onRouteFinish(route: RouteMeta) {}
    fun onRouteError(route: RouteMeta) {}
    fun onArrival(route: RouteMeta) {}
    fun onRouteReset(route: RouteMeta) {}
}
