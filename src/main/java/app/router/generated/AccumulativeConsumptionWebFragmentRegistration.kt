/*
 * Registers AccumulativeConsumptionWebFragment by binding its fully qualified class name to
 * AccumulativeConsumptionWebRoute within a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.AccumulativeConsumptionWebFragment

internal val registerAccumulativeConsumptionWebFragment: RouteDestinationBuilder.() -> Unit = {
    AccumulativeConsumptionWebFragment::class.java.name bind AccumulativeConsumptionWebRoute
}
