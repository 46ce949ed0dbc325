/*
 * Route info that applies QuaneLorFragmentConfig to the route's fragment settings; shared as
 * INSTANCE.
 */
package app.quanelor

import router.InfoBuilder

class QuaneLorRouteInfo : Function1<InfoBuilder, Unit> {
    override fun invoke(invoke: InfoBuilder) {
        invoke.fragment(QuaneLorFragmentConfig.INSTANCE)
    }

    companion object {
        val INSTANCE = QuaneLorRouteInfo()
    }
}
