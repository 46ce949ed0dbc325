/*
 * Builds the navigation page route, applies the side bar route options to it, then navigates there
 * from the held activity.
 */
package com.torlanix.module.coupon.uiv2.take

import com.torlanix.nineyirouter.RouteMeta
import coupon.sideBarRouteOptions
import routes.navigationPageRoute

internal class NavToSideBarFunction(
    private val activity: CouponStoreChooseActivity
) : () -> Unit {
    override fun invoke() {
        val routeMeta: RouteMeta = navigationPageRoute()
        routeMeta.configure(sideBarRouteOptions)
        routeMeta.navigate(activity, null)
    }
}
