/*
 * Registers the promotion list as a fragment and the promotion detail as an activity, each under
 * its class name, and adds one determiner for notification messages. isTarget decides which
 * messages the determiner handles, and getRouteMeta then builds the route, relying on the checks
 * isTarget has made.
 */
package com.torlanix.module.promotion.router

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.AppPageType
import com.torlanix.data.model.NotifyMessage
import com.torlanix.module.promotion.ui.list.PromotionListFragment
import com.torlanix.module.promotion.ui.v3.PromoteActivity
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import li.DestinationType
import router.RouteConfig
import router.RouterConstants
import routing.RouteDestination
import kotlin.reflect.KClass

/**
 * Registers the promotion pages, with the determiner that sends links and notifications of the
 * promotion page types to them: the list ([AppPageType.PromotionList]) and a promotion
 * ([AppPageType.Promotion], [AppPageType.PromotionEngine]) whose id the link's path holds.
 */
class PromotionRouteConfig : RouteConfig() {
    /**
     * Each read builds a new list.
     */
    override val routeArguments: List<RouteDestination>
        get() = listOf(
            RouteDestination(LIST, DestinationType.FRAGMENT, LIST, RouterConstants.routingExternal, null, -1, -1),
            RouteDestination(DETAIL, DestinationType.ACTIVITY, DETAIL, RouterConstants.routingExternal, null, -1, -1),
        )

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(PromotionNotifyDeterminer)

    object PromotionNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
        override val targetClass: KClass<NotifyMessage>
            get() = NotifyMessage::class

        override fun isTarget(target: NotifyMessage): Boolean = when (AppPageType.from(target.TargetType)) {
            AppPageType.PromotionList -> true
            // CustomField1 must parse as a whole number: "123" passes, while "abc" or null does
            // not, so such messages are not handled here.
            AppPageType.Promotion, AppPageType.PromotionEngine -> target.CustomField1?.toLongOrNull() != null
            else -> false
        }

        // Expects isTarget to have returned true; for a promotion type the !! and toLong then
        // succeed, so "123" puts the id 123L into the bundle.
        override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta =
            if (AppPageType.from(target.TargetType) == AppPageType.PromotionList) Router.build(LIST)
            else Router.build(DETAIL, bundleOf(SydaZaFragment.ARG_PROMOTION_ID to target.CustomField1!!.toLong()))
    }

    companion object {
        /**
         * Class names serve as route paths and match the destinations registered above.
         */
        private val LIST = PromotionListFragment::class.java.name
        private val DETAIL = PromoteActivity::class.java.name
    }
}
