/*
 * Describes the ProductSpecChartWebActivity route. It has a fixed string key,
 * ProductSpecChartWebActivityArgs for arguments and an empty interceptor list.
 */
package app.router.generated

import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [ProductSpecChartWebActivity]. */
object ProductSpecChartWebActivityRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.ProductSpecChartWebActivity"
    /**
     * Each access builds a new empty list.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> = ProductSpecChartWebActivityArgs::class
}
