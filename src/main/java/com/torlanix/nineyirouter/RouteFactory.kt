package com.torlanix.nineyirouter

import li.DestinationType
import router.RouterConstants
import routing.RouteDestination

/**
 * Creates a navigation to the destination registered under a route key or deep link; for an
 * unknown key the navigation is invalid and reports an error when navigated.
 */
object RouteFactory {
    @JvmStatic
    fun find(key: String): RouteMeta = RouteMeta(
        NyRouterCore.getInstance().routerService.resolver.resolve(key)
            ?: RouteDestination(key, DestinationType.ACTIVITY, "", RouterConstants.routingExternal, null, -1, -1)
    )
}
