/*
 * Route description for the member level web fragment, with MemberLevelWebFragmentArgs as its
 * arguments class and an empty interceptor list built anew on each read.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.MemberLevelWebFragmentArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object MemberLevelWebRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.MemberLevelWebFragment"

    override val argsClass: KClass<*> get() = MemberLevelWebFragmentArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
