package com.torlanix.nineyirouter

import router.RouteListener
import routerlog.RouterLogger

/** Listener for navigations started without one: logs each step of the route. */
object RouterNavListener : RouteListener {
    override fun onRouteStart(route: RouteMeta) = RouterLogger.log(NyRouterCore.logger, "route start: ${route.key}")
    override fun onRouteFinish(route: RouteMeta) = RouterLogger.log(NyRouterCore.logger, "route finish: ${route.key}")
    override fun onRouteError(route: RouteMeta) = RouterLogger.log(NyRouterCore.logger, "route error: ${route.key}")
}
