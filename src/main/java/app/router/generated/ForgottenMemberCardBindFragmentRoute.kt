/*
 * Describes the ForgottenMemberCardBindFragment route. It pairs a fixed string key with
 * SharedRouteArgs and lists LoginInterceptor's class name as its only interceptor.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import routing.RouteSpec
import args.SharedRouteArgs
import kotlin.reflect.KClass

/** Route spec for [ForgottenMemberCardBindFragment]. */
object ForgottenMemberCardBindFragmentRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.ForgottenMemberCardBindFragment"
    /**
     * The getter builds a fresh list on each read rather than returning a stored one.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> = SharedRouteArgs::class
}
