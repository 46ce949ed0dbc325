/*
 * Spec for the TelreMexFragment key with TelreMexFragmentArgs and a fresh empty interceptor list
 * on every call.
 */
package app.router.generated

import com.torlanix.base.router.args.TelreMexFragmentArgs
import routespec.RouteSpec

object TelreMexFragmentRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = TelreMexFragmentArgs::class

    override val key = "com.torlanix.base.router.args.TelreMexFragment"
}
