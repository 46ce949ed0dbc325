package com.torlanix.base.router

import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import router.RouteNavigator

/** Opens the main screen first, so the route's screen sits on top of it. */
class StartWithMainInterceptor : RouteInterceptor() {
    override fun invoke(meta: RouteMeta, callback: RouteNavigator) {
        if (meta.key != MAIN_ROUTE) RouteFactory.find(MAIN_ROUTE).navigate(null, null)
        callback.navigate(meta)
    }

    companion object {
        const val MAIN_ROUTE = "com.torlanix.base.router.args.MainActivity"
    }
}
