package com.torlanix.web

import android.content.Context
import app.navigation.AppPageType
import app.router.generated.StampPointPageWebRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import kotlin.reflect.KClass

/** Opens the app's own stamp point links (`<scheme>://Stamp`) on the member's stamp point web page. */
object StampPointNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.Stamp

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = Router.build(StampPointPageWebRoute.key)
}

/** Registers the determiner that sends stamp point links to the stamp point web page. */
class StampPointRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(StampPointNotifyDeterminer)
}
