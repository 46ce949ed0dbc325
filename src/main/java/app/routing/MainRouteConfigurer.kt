/*
 * Route configurer that adds a StartWithMainInterceptor to the route's interceptors;
 * applyMainRoute uses it.
 */
package app.routing

import com.torlanix.base.router.StartWithMainInterceptor
import router.InfoBuilder

val MainRouteConfigurer: (InfoBuilder) -> Unit = {
    it.interceptors(StartWithMainInterceptor())
}
