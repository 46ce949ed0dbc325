/*
 * Route description for the member settings activity. Besides its key, arguments class and
 * LoginInterceptor, it supplies enter and exit animation resources through AnimatedRouteSpec.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import kotlin.reflect.KClass
import baseres.AnimRes
import routing.AnimatedRouteSpec
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object BrivaNorSettingRoute : RouteSpec, AnimatedRouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.BrivaNorSettingActivity"

    override val argsClass: KClass<*> get() = BrivaNorSettingActivityArgs::class

    override val enterAnim: Int get() = AnimRes.none_anim

    override val exitAnim: Int get() = AnimRes.enter_bottom

    /**
     * Interceptors are kept as class-name strings taken from the class reference, so renaming
     * LoginInterceptor keeps this string in step.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
