package com.torlanix.module.coupon.router

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.AppPageType
import app.router.generated.CouponMainActivityV2Route
import com.torlanix.data.model.NotifyMessage
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity
import com.torlanix.module.coupon.ui.product.CouponProductActivity
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import li.DestinationType
import p4.CouponListPage
import router.RouteConfig
import router.RouterConstants
import routing.RouteDestination
import kotlin.reflect.KClass

/**
 * Registers the coupon detail page and a coupon's products page, with the determiner that sends links and notifications of the
 * coupon page types to the coupon pages: the coupon centre ([AppPageType.CouponList]), its
 * collected-coupon tab ([AppPageType.MyCouponList]) and one coupon ([AppPageType.Coupon]) whose id
 * the link's path holds.
 */
class CouponRouteConfig : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = listOf(
            RouteDestination(DETAIL, DestinationType.ACTIVITY, DETAIL, RouterConstants.routingExternal, null, -1, -1),
            RouteDestination(PRODUCTS, DestinationType.ACTIVITY, PRODUCTS, RouterConstants.routingExternal, null, -1, -1),
        )

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(CouponNotifyDeterminer)

    object CouponNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
        override val targetClass: KClass<NotifyMessage>
            get() = NotifyMessage::class

        override fun isTarget(target: NotifyMessage): Boolean = when (AppPageType.from(target.TargetType)) {
            AppPageType.CouponList, AppPageType.MyCouponList -> true
            AppPageType.Coupon -> target.CustomField1?.toLongOrNull() != null
            else -> false
        }

        override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = when (AppPageType.from(target.TargetType)) {
            AppPageType.Coupon -> detail(target.CustomField1!!.toLong(), 0L, CouponDetailActivity.FROM_OTHER)
            AppPageType.MyCouponList -> centre(CouponListPage.CollectedCouponList)
            else -> centre(CouponListPage.CouponList)
        }
    }

    companion object {
        private val DETAIL = CouponDetailActivity::class.java.name
        private val PRODUCTS = CouponProductActivity::class.java.name

        /** The coupon centre opened on [tab]. */
        fun centre(tab: CouponListPage): RouteMeta = Router.build(CouponMainActivityV2Route.key, bundleOf("selectedTab" to tab.name))

        /** The detail page of coupon [couponId] at store [storeId] (0: any), opened from [from]. */
        fun detail(couponId: Long, storeId: Long, from: String): RouteMeta = Router.build(DETAIL, bundleOf(
            CouponDetailActivity.ARG_COUPON_ID to couponId,
            CouponDetailActivity.ARG_STORE_ID to storeId,
            CouponDetailActivity.ARG_FROM to from,
        ))

        /** The products coupon [couponId] applies to at store [storeId] (0: any), opened from [from]. */
        fun products(couponId: Long, storeId: Long, from: String): RouteMeta = Router.build(PRODUCTS, bundleOf(
            CouponProductFragment.ARG_COUPON_ID to couponId,
            CouponProductFragment.ARG_STORE_ID to storeId,
            CouponProductFragment.ARG_FROM to from,
        ))
    }
}
