/*
 * Registers the hot sale ranking activity by passing HotSaleRankingActivityBinder to the builder's
 * activity call.
 */
package app.router.generated

import app.route.builder.DestinationBuilder

public object HotSaleRankingRouteRegistrar : (DestinationBuilder) -> Unit {
    val instance get() = this

    override fun invoke(p1: DestinationBuilder) {
        p1.activity(HotSaleRankingActivityBinder)
    }
}
