package com.torlanix.web

import android.content.Context
import app.navigation.AppPageType
import app.router.generated.MyTelriNexRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import kotlin.reflect.KClass

/** Opens the app's own order list links and notifications (`<scheme>://TelriNexList`) on the member's order list web page. */
object TelriNexListNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.TelriNexList

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = Router.build(MyTelriNexRoute.key)
}

/** Registers the determiner that sends order list links to the order list web page. */
class TelriNexRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(TelriNexListNotifyDeterminer)
}
