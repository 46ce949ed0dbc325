package com.torlanix.base.router

import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import router.LoginRoutes
import router.RouteNavigator

/** Lets a route through for a logged-in member; a visitor is sent to the login screen instead. */
class LoginInterceptor : RouteInterceptor() {
    override fun invoke(meta: RouteMeta, callback: RouteNavigator) {
        if (AppConfig2.isLoggedIn()) {
            callback.navigate(meta)
        } else {
            config?.beforeAction?.invoke(meta)
            val login = RouteFactory.find(LoginRoutes.routingLoginMainFragment)
            config?.interceptAction?.invoke(login) ?: login.navigate(null, null)
        }
    }
}
