/*
 * Binds the PointSwapRelayWebView class name to PointSwapRelayWebViewRoute as the action factory
 * when invoked on a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.PointSwapRelayWebView

public object PointSwapRelayWebViewBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = PointSwapRelayWebView::class.java.name,
            actionFactory = PointSwapRelayWebViewRoute,
        )
    }
}
