package coupon

import android.content.Context
import androidx.core.os.bundleOf
import app.router.generated.CouponMainActivityV2Route
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import p4.CouponListPage

/**
 * Builds the route to the coupon centre opened on one tab ([CouponListPage]) and filtered to one
 * coupon type; the tab goes in the selectedTab argument.
 */
class CouponListRouter(val context: Context) {
    fun route(page: CouponListPage, type: CouponType): RouteMeta =
        Router.build(CouponMainActivityV2Route.key).apply {
            arguments = bundleOf("selectedTab" to page.name, "couponType" to type.name)
        }

    fun withTab(page: CouponListPage, type: CouponType) = route(page, type)
    fun setTarget(page: CouponListPage, type: CouponType) = route(page, type)
    fun openCouponList(page: CouponListPage, type: CouponType) = route(page, type)
    fun createRouteMeta(page: CouponListPage, type: CouponType) = route(page, type)
}
