package app.launch

import app.router.interceptor.InterceptorConfig
import app.router.interceptor.InterceptorHolder
import com.torlanix.nineyirouter.RouteMeta

/** The config being set for the interceptor. */
val InterceptorHolder.interceptInfo: InterceptorConfig get() = config

/** Sets how the interceptor turns a route shown inside a holder into one opened on its own. */
fun InterceptorHolder.innerToOuter(transform: (RouteMeta) -> RouteMeta) {
    config.transform = transform
}

/** What runs when the interceptor stops the route, before it opens its own screen instead. */
var InterceptorConfig.beforeFail: ((RouteMeta) -> Unit)?
    get() = beforeAction
    set(value) {
        beforeAction = value
    }
