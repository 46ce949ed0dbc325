/*
 * Describes the ForgetMemberCardFragment route. It has a fixed key, the shared SharedRouteArgs
 * type and LoginInterceptor's class name as its single interceptor.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import routing.RouteSpec
import args.SharedRouteArgs
import kotlin.reflect.KClass

/** Route spec for [ForgetMemberCardFragment]. */
object ForgetMemberCardFragmentRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.ForgetMemberCardFragment"
    /**
     * A new ArrayList is returned on each access, so callers cannot change the stored
     * interceptors.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> = SharedRouteArgs::class
}
