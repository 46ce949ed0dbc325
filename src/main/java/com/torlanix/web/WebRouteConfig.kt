package com.torlanix.web

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.AppPageType
import app.router.generated.KeyRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import routing.RouteDestination
import kotlin.reflect.KClass

/** The route of the in-app web page screen, keyed by its class name as webViewContentRoute opens it. */
object WebViewContentRoute : KeyRoute("com.torlanix.web.WebViewContentActivity")

/** Opens the app's own full url links (`<scheme>://FullUrl/<encoded url>`) on the in-app web page at that url. */
object FullUrlNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.FullUrl

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta =
        Router.build(WebViewContentRoute.key, bundleOf("url" to target.CustomField1))
}

/** Registers the in-app web page screen, with class names under [packageName], and the determiner that sends full url links to it. */
class WebRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.activity { it.bind(WebViewContentActivity::class.java.name, WebViewContentRoute) }
        }

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(FullUrlNotifyDeterminer)
}
