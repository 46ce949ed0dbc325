package app.router.interceptor

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import kotlin.reflect.KClass

/**
 * Per-interceptor hooks: guard, beforeAction and transform stay null unless set from inside this
 * module.
 */
class InterceptorConfig(
    val key: KClass<out RouteInterceptor>
) {
    internal var guard: ((RouteMeta) -> Boolean)? = null
    internal var beforeAction: ((RouteMeta) -> Unit)? = null
    internal var transform: ((RouteMeta) -> RouteMeta)? = null

    /** Runs instead of the interceptor's own redirect, given the route it would redirect to. */
    var interceptAction: ((RouteMeta) -> Unit)? = null
}
