/*
 * Claims layout-template targets whose target type resolves to the weekly hot-sale page and sends
 * them to the hot-sale ranking route, ignoring the context and every other field.
 */
package com.torlanix.module.hotsale.router

import android.content.Context
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.nineyirouter.RouteMeta
import determiner.RouteDeterminer
import app.pagetype.PageType
import routes.hotSaleRankingRoute
import app.util.EnumUtils
import kotlin.reflect.KClass

object HotSaleLayoutTemplateDeterminer : RouteDeterminer<LayoutTemplateData>() {
    override val targetClass: KClass<LayoutTemplateData>
        get() = LayoutTemplateData::class

    override fun isTarget(target: LayoutTemplateData): Boolean {
        // Whatever fromValue yields for an unknown type, only PageType.HotSaleWeekly passes the
        // check below.
        val pageType = EnumUtils.fromValue(target.targetInfo.targetType, PageType.values())
        return pageType == PageType.HotSaleWeekly
    }

    override fun getRouteMeta(context: Context, target: LayoutTemplateData): RouteMeta {
        return hotSaleRankingRoute()
    }
}
