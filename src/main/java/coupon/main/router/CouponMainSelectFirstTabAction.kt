/*
 * A route action that selects the first tab of the coupon main fragment; if the tab layout has no
 * tabs, nothing happens.
 */
package coupon.main.router

import com.torlanix.module.coupon.ui.main.CouponMainFragment
import com.torlanix.nineyirouter.RouteMeta

class CouponMainSelectFirstTabAction(
    private val fragment: CouponMainFragment
) : Function1<RouteMeta, Unit> {

    override fun invoke(route: RouteMeta) {
        fragment.mTabLayout.getTabAt(0)?.select()
    }
}
