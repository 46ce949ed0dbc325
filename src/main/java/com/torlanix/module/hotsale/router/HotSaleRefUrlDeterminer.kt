/*
 * Claims shop ref URLs for the daily or weekly hot-sale page, and both open the same hot-sale
 * ranking route. The shop ref path is read from AppConfig once, when the patterns are built.
 */
package com.torlanix.module.hotsale.router

import android.content.Context
import com.torlanix.base.config.AppConfig
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import pattern.matches
import routes.hotSaleRankingRoute
import util.hasText

object HotSaleRefUrlDeterminer : UrlDeterminer() {
    private val hotSaleDailyPattern =
        "/ref/${AppConfig.getShopRefPath()}/hotsaledaily/?".toRegex(RegexOption.IGNORE_CASE)

    /**
     * Unlike the daily pattern, the weekly one also accepts an optional /v2/official prefix.
     */
    private val hotSaleWeeklyPattern =
        "(?:/v2/official|)/ref/${AppConfig.getShopRefPath()}/hotsaleweekly/?".toRegex(RegexOption.IGNORE_CASE)

    override fun isTarget(target: String): Boolean {
        return target.run {
            hasText() && (matches(hotSaleDailyPattern) || matches(hotSaleWeeklyPattern))
        }
    }

    override fun getRouteMeta(context: Context, target: String): RouteMeta {
        return hotSaleRankingRoute()
    }
}
