/*
 * Spec for the RewardPointTabFragment key, with RewardPointTabFragmentArgs as its argument type.
 * Its single interceptor entry is LoginInterceptor's class name, rebuilt on each call.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import routespec.RouteSpec

object RewardPointTabFragmentRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)

    override val argsClass = RewardPointTabFragmentArgs::class

    override val key = "com.torlanix.base.router.args.RewardPointTabFragment"
}
