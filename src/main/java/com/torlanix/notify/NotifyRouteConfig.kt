package com.torlanix.notify

import android.content.Context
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

/** The route of the member's notifications, shown in the content holder. */
object NotifyTabRoute : KeyRoute("com.torlanix.base.router.args.NotifyTabFragment")

/** Opens the app's own notification center links (`<scheme>://NotificationCenter`) on the member's notifications. */
object NotificationCenterDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.NotificationCenter

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = Router.build(NotifyTabRoute.key)
}

/** Registers the notifications route, with class names under [packageName], and the determiner that sends notification center links to it. */
class NotifyRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.fragment { it.bind(NotifyTabFragment::class.java.name, NotifyTabRoute) }
        }

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(NotificationCenterDeterminer)
}
