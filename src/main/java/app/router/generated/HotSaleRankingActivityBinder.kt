/*
 * Binds HotSaleRankingActivity, by its fully qualified class name, to HotSaleRankingActivityRoute.
 * HotSaleRankingRouteRegistrar hands this binder to a DestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.module.hotsale.HotSaleRankingActivity

public object HotSaleRankingActivityBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = HotSaleRankingActivity::class.java.name,
            actionFactory = HotSaleRankingActivityRoute,
        )
    }
}
