package com.torlanix.web

import app.router.generated.KeyRoute
import com.torlanix.nineyirouter.RouteFactory
import router.RouteConfig
import routing.RouteDestination

/** The route of the in-app web page screen, keyed by its class name as webViewContentRoute opens it. */
object WebViewContentRoute : KeyRoute("com.torlanix.web.WebViewContentActivity")

/** Registers the in-app web page screen, with class names under [packageName]. */
class WebRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.activity { it.bind(WebViewContentActivity::class.java.name, WebViewContentRoute) }
        }
}
