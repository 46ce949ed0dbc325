/*
 * Binds ForgottenMemberCardBindFragment's fully qualified JVM class name to
 * ForgottenMemberCardBindFragmentRoute when invoked. Since the key comes from the class, a move or
 * rename of the fragment changes what is bound.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment

object ForgottenMemberCardBindFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            ForgottenMemberCardBindFragment::class.java.name,
            ForgottenMemberCardBindFragmentRoute,
        )
    }
}
