package routing

import com.torlanix.nineyirouter.airport.RouteInterceptor

/** A set of routes, interceptors and an optional navigation XML handed to the router at start. */
interface RouteAtlas {
    fun getNavigationResId(): Int? = null
    fun getInterceptors(): List<RouteInterceptor>? = null
    fun getRoutes(): List<RouteDestination>? = null
}
