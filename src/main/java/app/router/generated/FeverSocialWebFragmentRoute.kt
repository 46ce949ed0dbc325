/*
 * Describes the FeverSocialWebFragment route. It has a fixed string key,
 * FeverSocialWebFragmentArgs as its argument class and LoginInterceptor's class name as its only
 * interceptor.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.FeverSocialWebFragmentArgs
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [FeverSocialWebFragment]. */
object FeverSocialWebFragmentRoute : RouteSpec {
    override val key: String = "com.torlanix.base.router.args.FeverSocialWebFragment"
    /**
     * The getter builds a new list on every read, so changes a caller makes to the list do not
     * carry over to later reads.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> = FeverSocialWebFragmentArgs::class
}
