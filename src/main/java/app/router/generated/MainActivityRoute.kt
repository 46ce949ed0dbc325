/*
 * Spec for MainActivity with MainActivityArgs and no interceptors. Its key matches the string that
 * mainActivityRoute passes to Router.routeMeta.
 */
package app.router.generated

import com.torlanix.base.router.args.MainActivityArgs
import routespec.RouteSpec

object MainActivityRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = MainActivityArgs::class

    override val key = "com.torlanix.base.router.args.MainActivity"
}
