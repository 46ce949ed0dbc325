package navigation

import app.router.generated.createRoute
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.module.coupon.router.CouponRouteConfig
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo

/** Receiver of the generated route builders in app.router.generated. */
object CouponStoreNavigator {
    /** The detail page of coupon [couponId] at store [storeId], opened from [from]. */
    @JvmStatic
    fun couponDetail(couponId: Long, storeId: Long, from: String) = CouponRouteConfig.detail(couponId, storeId, from)

    /** The detail page of coupon [couponId] at store [storeId], opened from [from]. */
    @JvmStatic
    fun couponDetailRoute(couponId: Long, storeId: Long, from: String) = couponDetail(couponId, storeId, from)

    /** The products page of e-coupon [couponId] (the member's copy [slaveId]), opened from [from] (the cart's coupon selector). */
    @JvmStatic
    fun routeToCytero(couponId: Long, slaveId: Long, from: String) = CouponRouteConfig.products(couponId, 0, from)

    /** The detail page of gift coupon [couponId] (the member's copy [slaveId]), opened from [from]. */
    @JvmStatic
    fun routeToGiftCoupon(couponId: Long, slaveId: Long, from: String) = CouponRouteConfig.detail(couponId, 0, from)

    /** The offline use page of the shop's own coupon [couponId] (its first taken one), shown by the store's scanner. */
    @JvmStatic
    fun toCouponUse(couponId: Long, isFromHistory: Boolean) = createRoute(CouponOfflineUseActivityArgs(
        CouponOfflineUseActivityInfo(couponId, 0L, CouponType.CyteRoCustom, null, CouponVerificationType.POSScan, isFromHistory), null
    ))

    /** The shop's page of the stores [url] lists for exchanging a coupon, with the coupon ([couponJson]) it is for. */
    @JvmStatic
    fun exchangeLocation(couponJson: String, url: String): com.torlanix.nineyirouter.RouteMeta {
        val name = com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment::class.java.name
        return com.torlanix.nineyirouter.RouteMeta(routing.RouteDestination(name, li.DestinationType.FRAGMENT, name, "", null, -1, -1))
            .withBundle(androidx.core.os.bundleOf("com.torlanix.extra.url" to url, "coupon" to couponJson))
    }

    /** The store page of the coupon ([couponJson]) a point exchange at a store goes to. */
    @JvmStatic
    fun redeem(couponJson: String, url: String) = exchangeLocation(couponJson, url)

    /** The coupon centre on its list of the shop's coupons. */
    @JvmStatic
    fun couponListRoute() = com.torlanix.nineyirouter.Router.build(app.router.generated.CouponMainActivityV2Route.key, androidx.core.os.bundleOf(
        "selectedTab" to p4.CouponListPage.CouponList.name))

    /** The coupon centre on the member's collected coupons, of every type. */
    @JvmStatic
    fun myCoupons() = com.torlanix.nineyirouter.Router.build(app.router.generated.CouponMainActivityV2Route.key, androidx.core.os.bundleOf(
        "selectedTab" to p4.CouponListPage.CollectedCouponList.name, "couponType" to com.torlanix.data.model.cytero.v2.CouponType.All.name))

    /** The shop's list of stores. */
    @JvmStatic
    fun toStoreList() = com.torlanix.nineyirouter.Router.build(app.router.generated.O2OLocationListRoute.key, null)
}
