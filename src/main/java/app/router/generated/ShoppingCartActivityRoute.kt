/*
 * Spec for the ShoppingCartActivity key with ShoppingCartActivityArgs. Its one interceptor entry
 * is LoginInterceptor's JVM class name, in a fresh list per call.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import routespec.RouteSpec

object ShoppingCartActivityRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)

    override val argsClass = ShoppingCartActivityArgs::class

    override val key = "com.torlanix.base.router.args.ShoppingCartActivity"
}
