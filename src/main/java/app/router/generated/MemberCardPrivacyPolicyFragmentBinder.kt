/*
 * Binds MemberCardPrivacyPolicyFragment's class name to MemberCardPrivacyPolicyRoute, so this
 * fragment takes its key, arguments class and LoginInterceptor from that route.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v3.cardmanager.MemberCardPrivacyPolicyFragment

public object MemberCardPrivacyPolicyFragmentBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = MemberCardPrivacyPolicyFragment::class.java.name,
            actionFactory = MemberCardPrivacyPolicyRoute,
        )
    }
}
