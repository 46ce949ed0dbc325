/*
 * When invoked with a RouteDestinationBuilder, binds ForgetMemberCardFragment's fully qualified
 * JVM class name to ForgetMemberCardFragmentRoute. The bound name follows the class's package, so
 * moving the class changes it.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

object ForgetMemberCardFragmentRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            ForgetMemberCardFragment::class.java.name,
            ForgetMemberCardFragmentRoute,
        )
    }
}
