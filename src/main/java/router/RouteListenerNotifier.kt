/*
 * Passes the route to the listener's onRouteReady, and does nothing when no listener was given.
 */
package router

import com.torlanix.nineyirouter.RouteMeta

class RouteListenerNotifier(private val listener: RouteListener?) : (RouteMeta) -> Unit {

    override fun invoke(route: RouteMeta) {
        listener?.onRouteReady(route)
    }
}
