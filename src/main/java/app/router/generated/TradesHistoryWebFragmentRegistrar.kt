/*
 * Binds TradesHistoryWebFragment's fully qualified JVM class name to TradesHistoryWebFragmentRoute
 * when invoked on a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.TradesHistoryWebFragment

object TradesHistoryWebFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            TradesHistoryWebFragment::class.java.name,
            TradesHistoryWebFragmentRoute,
        )
    }
}
