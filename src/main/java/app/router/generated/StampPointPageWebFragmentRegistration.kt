/*
 * Binds StampPointPageWebFragment's fully qualified class name to StampPointPageWebRoute inside a
 * RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.StampPointPageWebFragment

internal val registerStampPointPageWebFragment: RouteDestinationBuilder.() -> Unit = {
    StampPointPageWebFragment::class.java.name bind StampPointPageWebRoute
}
