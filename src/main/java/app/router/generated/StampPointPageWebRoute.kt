/*
 * Route description for the stamp point web page. StampPointPageWebFragmentArg is its arguments
 * class, and LoginInterceptor, named by its Java class name, is its one interceptor, built anew on
 * each read.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.StampPointPageWebFragmentArg
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object StampPointPageWebRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.StampPointPageWebFragment"

    override val argsClass: KClass<*> get() = StampPointPageWebFragmentArg::class

    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
