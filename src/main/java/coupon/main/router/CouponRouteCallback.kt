/*
 * Clears the coupon view model state when a route is reset, so later argument building falls back
 * to the fragment's initial state tag.
 */
package coupon.main.router

import com.torlanix.module.coupon.ui.main.CouponMainFragment
import com.torlanix.nineyirouter.RouteMeta
import router.EmptyRouteListener

class CouponRouteCallback(
    private val fragment: CouponMainFragment
) : EmptyRouteListener() {

    override fun onRouteReset(route: RouteMeta) {
        fragment.viewModel.stateLiveData.value = null
    }
}
