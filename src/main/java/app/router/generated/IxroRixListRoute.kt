/*
 * Route description for IxroRixListFragment arguments. The key is the arguments class name minus
 * its Args suffix, and no interceptors are listed.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.args.IxroRixListFragmentArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object IxroRixListRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.IxroRixListFragment"

    override val argsClass: KClass<*> get() = IxroRixListFragmentArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf()
}
