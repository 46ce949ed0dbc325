package com.torlanix.nineyirouter

import app.route.builder.DestinationBuilder
import determiner.RouteDeterminer
import li.DestinationType
import router.RouterConstants
import routing.RouteDestination

/**
 * Creates a navigation to the destination registered under a route key or deep link, or else to the
 * route a registered determiner picks for the link; for anything else the navigation is invalid and
 * reports an error when navigated.
 */
object RouteFactory {
    @JvmStatic
    fun find(key: String): RouteMeta {
        NyRouterCore.getInstance().routerService.resolver.resolve(key)?.let { return RouteMeta(it) }
        return determine(key)
            ?: RouteMeta(RouteDestination(key, DestinationType.ACTIVITY, "", RouterConstants.routingExternal, null, -1, -1))
    }

    /** The route that the first registered determiner taking [target] (a link, a push message, a layout entry) picks, or null. */
    @JvmStatic
    fun determine(target: Any): RouteMeta? {
        val core = NyRouterCore.getInstance()
        val context = core.context ?: return null
        val chain = core.routerService.interceptorChain
        return (chain.stringInterceptors + chain.interceptors).filterIsInstance<RouteDeterminer<*>>()
            .firstNotNullOfOrNull { it.determine(context, target) }
    }

    @JvmStatic
    fun create(key: String): RouteMeta = find(key)

    @JvmStatic
    fun build(key: String): RouteMeta = find(key)

    /** The destinations [registrar] registers, with class names under [packageName]. */
    @JvmStatic
    fun createRoutes(packageName: String, registrar: (DestinationBuilder) -> Unit): List<RouteDestination> =
        DestinationBuilder(packageName).apply(registrar).destinations
}
