/*
 * Describes the ForgetMemberCardVerifyCodeFragment route. It has a fixed key, SharedRouteArgs for
 * arguments and one interceptor, LoginInterceptor, named by its class.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import routing.RouteSpec
import args.SharedRouteArgs
import kotlin.reflect.KClass

/** Route spec for [ForgetMemberCardVerifyCodeFragment]. */
object ForgetMemberCardVerifyCodeFragmentRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.ForgetMemberCardVerifyCodeFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    /**
     * SharedRouteArgs is also the argument type of other routes here, so changing it affects all
     * of them.
     */
    override val argsClass: KClass<*> = SharedRouteArgs::class
}
