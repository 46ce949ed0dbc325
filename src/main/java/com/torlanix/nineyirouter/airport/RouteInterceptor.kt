package com.torlanix.nineyirouter.airport

import app.router.interceptor.InterceptorConfig
import com.torlanix.nineyirouter.RouteMeta
import interception.InterceptorContext
import router.RouteNavigator

/**
 * One step of a route's interceptor chain: when [condition] holds, [invoke] runs and decides
 * whether to continue through the callback; otherwise the route passes on.
 */
abstract class RouteInterceptor {
    /** Per-route config set by the chain for the current step. */
    var config: InterceptorConfig? = null

    /** The route as transformed by the config, if the config transforms it. */
    var meta: RouteMeta? = null

    open fun condition(meta: RouteMeta, context: InterceptorContext): Boolean =
        config?.guard?.invoke(meta) ?: true

    abstract fun invoke(meta: RouteMeta, callback: RouteNavigator)
}
