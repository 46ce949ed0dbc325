/*
 * Binds ProductSpecChartWebActivity's fully qualified class name to
 * ProductSpecChartWebActivityRoute within a RouteDestinationBuilder.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.product.productplus.ProductSpecChartWebActivity

internal val registerProductSpecChartWebActivity: RouteDestinationBuilder.() -> Unit = {
    ProductSpecChartWebActivity::class.java.name bind ProductSpecChartWebActivityRoute
}
