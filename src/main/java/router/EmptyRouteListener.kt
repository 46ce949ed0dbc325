/*
 * A RouteListener whose start, finish and error callbacks are final and do nothing; subclasses can
 * override only its other members.
 */
package router

import com.torlanix.nineyirouter.RouteMeta

open class EmptyRouteListener : RouteListener {
    final override fun onRouteStart(route: RouteMeta) {
    }

    final override fun onRouteFinish(route: RouteMeta) {
    }

    final override fun onRouteError(route: RouteMeta) {
    }
}
