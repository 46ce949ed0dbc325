/*
 * Binds MemberLoyaltyPointActivity, by its fully qualified class name, to MemberLoyaltyPointRoute,
 * which uses SharedRouteArgs and LoginInterceptor.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity

public object MemberLoyaltyPointActivityBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = MemberLoyaltyPointActivity::class.java.name,
            actionFactory = MemberLoyaltyPointRoute,
        )
    }
}
