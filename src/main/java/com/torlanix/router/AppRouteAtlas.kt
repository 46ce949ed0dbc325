package com.torlanix.router

import app.route.builder.DestinationBuilder
import app.router.InterceptorChain
import app.router.generated.routeTableBuilder
import com.torlanix.nineyirouter.airport.RouteInterceptor
import routing.RouteAtlas
import routing.RouteDestination

/** The app's own route table: its destinations and the interceptors they name. */
class AppRouteAtlas(private val packageName: String) : RouteAtlas {
    private val routes by lazy { DestinationBuilder(packageName).apply(routeTableBuilder).destinations }

    override fun getRoutes(): List<RouteDestination> = routes

    override fun getInterceptors(): List<RouteInterceptor> =
        routes.flatMap { it.interceptors }.distinct().map { InterceptorChain.loadInterceptor(it) }
}
