/*
 * Registers VirtualProductWebViewFragment with a destination builder, keyed by the fragment's
 * fully qualified class name and built through VirtualProductWebViewFragmentRoute.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v2.virtualproduct.VirtualProductWebViewFragment

public object VirtualProductWebViewFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = VirtualProductWebViewFragment::class.java.name,
            actionFactory = VirtualProductWebViewFragmentRoute,
        )
    }
}
