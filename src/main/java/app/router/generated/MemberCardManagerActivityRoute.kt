/*
 * Spec for MemberCardManagerActivity with MemberCardManagerActivityArgs. Its key equals the string
 * that memberCardManagerRoute passes to Router.routeMeta.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import routespec.RouteSpec

object MemberCardManagerActivityRoute : RouteSpec {
    /**
     * Names LoginInterceptor by its JVM class name, in a new list on every call.
     */
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)

    override val argsClass = MemberCardManagerActivityArgs::class

    override val key = "com.torlanix.base.router.args.MemberCardManagerActivity"
}
