/*
 * Describes the LiveBuyWebActivity route, which uses LiveBuyWebActivityArgs and has no
 * interceptors. getInterceptors builds a new empty list on every call.
 */
package app.router.generated

import com.torlanix.base.router.args.LiveBuyWebActivityArgs
import routespec.RouteSpec

object LiveBuyWebActivityRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = LiveBuyWebActivityArgs::class

    override val key = "com.torlanix.base.router.args.LiveBuyWebActivity"
}
