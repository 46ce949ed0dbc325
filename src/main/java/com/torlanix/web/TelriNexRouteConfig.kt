package com.torlanix.web

import android.content.Context
import app.navigation.AppPageType
import androidx.core.os.bundleOf
import app.api.WebUrlBuilder
import app.router.generated.MyTelriNexDetailV2FragmentRoute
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

/**
 * Opens an order's links and notifications (`<scheme>://TelriNexDetail/<order id>`) on the order's
 * detail web page, which the shop's redirect page finds by the order id.
 */
object TelriNexDetailNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.TelriNexDetail

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta {
        val url = WebUrlBuilder.getBaseUrl() + "V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=" + target.CustomField1 +
            "&shopId=" + WebUrlBuilder.environment.getShopId()
        return Router.build(MyTelriNexDetailV2FragmentRoute.key).withBundle(bundleOf("url" to url))
    }
}

/** Registers the determiners that send order list and order links to their web pages. */
class TelriNexRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(TelriNexListNotifyDeterminer, TelriNexDetailNotifyDeterminer)
}
