/*
 * Route description for the member card privacy policy screen. It lists LoginInterceptor by class
 * name, and each read of interceptors returns a newly built one-element list.
 */
package app.router.generated

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MemberCardPrivacyPolicyArgs
import kotlin.reflect.KClass
import routing.RouteSpec

@StabilityInferred(parameters = 1)
object MemberCardPrivacyPolicyRoute : RouteSpec {

    override val key: String get() = "com.torlanix.base.router.args.MemberCardPrivacyPolicy"

    override val argsClass: KClass<*> get() = MemberCardPrivacyPolicyArgs::class

    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.getName()
    )
}
