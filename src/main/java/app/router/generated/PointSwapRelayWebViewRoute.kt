/*
 * Describes the PointSwapRelayWebView route. It has a fixed key, SharedRouteArgs for arguments and
 * no interceptors.
 */
package app.router.generated

import routing.RouteSpec
import args.SharedRouteArgs
import kotlin.reflect.KClass

/** Route spec for the PointSwapRelayWebView key. */
object PointSwapRelayWebViewRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.PointSwapRelayWebView"
    /**
     * Each read returns a new empty list.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> = SharedRouteArgs::class
}
