/*
 * Binds VerifyCodeFragment's JVM class name to a route object whose name does not follow the class
 * name: ForgetMemberCardVerifyCodeFragmentRoute.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

object VerifyCodeFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            VerifyCodeFragment::class.java.name,
            ForgetMemberCardVerifyCodeFragmentRoute,
        )
    }
}
