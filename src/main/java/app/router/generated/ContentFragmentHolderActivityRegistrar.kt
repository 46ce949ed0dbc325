/*
 * When invoked on a RouteDestinationBuilder, binds ContentFragmentHolderActivity's fully qualified
 * JVM class name to ContentFragmentHolderActivityRoute, so moving the class changes the bound
 * name.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.ContentFragmentHolderActivity

object ContentFragmentHolderActivityRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            ContentFragmentHolderActivity::class.java.name,
            ContentFragmentHolderActivityRoute,
        )
    }
}
