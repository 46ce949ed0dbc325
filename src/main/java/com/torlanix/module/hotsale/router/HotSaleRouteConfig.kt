/*
 * Registers the hot-sale module with the router: routes come from the generated ranking registrar
 * for the given package, and determiners map URLs, notifications and layout templates to that
 * route.
 */
package com.torlanix.module.hotsale.router

import com.torlanix.nineyirouter.RouteFactory
import determiner.RouteDeterminer
import routing.RouteDestination as RouteArgument
import router.RouteConfig
import app.router.generated.HotSaleRankingRouteRegistrar

class HotSaleRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteArgument>
        get() = RouteFactory.createRoutes(
            packageName,
            HotSaleRankingRouteRegistrar.instance
        )

    override val interceptors: List<RouteDeterminer<*>>
        get() {
            val list = mutableListOf<RouteDeterminer<*>>()
            list.addAll(listOf(HotSaleUrlDeterminer, HotSaleRefUrlDeterminer))
            list.addAll(listOf(HotSaleNotifyDeterminer))
            list.addAll(listOf(HotSaleLayoutTemplateDeterminer))
            return list
        }
}
