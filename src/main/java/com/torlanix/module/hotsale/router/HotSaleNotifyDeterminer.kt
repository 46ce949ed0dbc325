/*
 * Claims notification messages whose TargetType maps to the weekly hot-sale app page and opens the
 * hot-sale ranking route for them; the message's other fields do not affect the route.
 */
package com.torlanix.module.hotsale.router

import android.content.Context
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import determiner.RouteDeterminer
import app.navigation.AppPageType
import routes.hotSaleRankingRoute
import kotlin.reflect.KClass

object HotSaleNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage>
        get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean {
        return AppPageType.from(target.TargetType) == AppPageType.HotSaleWeekly
    }

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta {
        return hotSaleRankingRoute()
    }
}
