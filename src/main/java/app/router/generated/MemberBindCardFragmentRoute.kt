/*
 * Spec for the MemberBindCardFragment key. Its arguments use the shared SharedRouteArgs type
 * rather than a type of its own.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import args.SharedRouteArgs
import routespec.RouteSpec

object MemberBindCardFragmentRoute : RouteSpec {
    /**
     * Builds a new list on each call, holding only LoginInterceptor's JVM class name.
     */
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)

    override val argsClass = SharedRouteArgs::class

    override val key = "com.torlanix.base.router.args.MemberBindCardFragment"
}
