/*
 * Supplies the gift-coupon actions of the exchange result dialog for a coupon just exchanged in
 * the store-selection web fragment. Each navigation action builds a route from the fragment's
 * context and finishes the hosting activity once one of the nested listeners reports arrival. The
 * cart action finishes the activity right after opening the cart. The dialog's message is the text
 * passed in at construction.
 */
package app.coupon.callbacks

import app.routing.ShoppingCartRouter
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.dialog2.CouponExchangeResultDialog
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import com.torlanix.nineyirouter.RouteMeta
import coupondetail.CouponStoreNavigator
import p4.CouponListPage
import coupon.CouponListRouter
import coupons.Coupon2
import router.EmptyRouteListener

class CouponActionCallback(
    val coupon: Coupon2,
    val fragment: CouponSelectStoreWebViewFragment,
    val messageText: String?,
) : CouponExchangeResultDialog.GiftCouponBehavior {
    override fun goToMyList() {
        val intent = CouponListRouter(fragment.requireContext()).route(CouponListPage.CollectedCouponList, CouponType.Gift)
        intent.navigate(fragment.requireContext(), RouteCollectedListCallback(fragment))
    }

    override fun goToShoppingCart() {
        ShoppingCartRouter(fragment.requireContext()).openShoppingCart()
        fragment.activity?.finish()
    }

    override fun goToDetail() {
        val intent = CouponStoreNavigator.buildRoute(coupon.id, coupon.slaveId.toLong(), "arg_from_my_gift_coupon")
        intent.navigate(fragment.context, RouteFinishCallback(fragment))
    }

    override fun getMessage(): String? = messageText

    /**
     * Both nested listeners behave the same way and differ only in which route uses them, so a
     * change to one's arrival handling likely belongs in both.
     */
    class RouteFinishCallback(val fragment: CouponSelectStoreWebViewFragment) : EmptyRouteListener() {
        override fun onArrival(route: RouteMeta) {
            fragment.activity?.finish()
        }
    }

    class RouteCollectedListCallback(val fragment: CouponSelectStoreWebViewFragment) : EmptyRouteListener() {
        override fun onArrival(route: RouteMeta) {
            fragment.activity?.finish()
        }
    }
}
