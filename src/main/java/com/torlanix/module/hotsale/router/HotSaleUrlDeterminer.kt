/*
 * Claims URL strings with a hot-sale ranking path and opens the hot-sale ranking route for them.
 */
package com.torlanix.module.hotsale.router

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import pattern.matches
import routes.hotSaleRankingRoute
import util.hasText

object HotSaleUrlDeterminer : UrlDeterminer() {
    /**
     * The first pattern needs a word-character segment after /hotsaleranking/; the second allows
     * any prefix and an empty or slash-led tail, as in /shop/hotsaleranking. Both ignore case.
     */
    private val hotSaleRankingPattern = "/hotsaleranking/\\w+(/.*|)".toRegex(RegexOption.IGNORE_CASE)

    private val hotSaleRankingPathPattern = ".*/hotsaleranking(/.*|)".toRegex(RegexOption.IGNORE_CASE)

    override fun isTarget(target: String): Boolean {
        return target.run {
            hasText() && (matches(hotSaleRankingPattern) || matches(hotSaleRankingPathPattern))
        }
    }

    override fun getRouteMeta(context: Context, target: String): RouteMeta {
        return hotSaleRankingRoute()
    }
}
