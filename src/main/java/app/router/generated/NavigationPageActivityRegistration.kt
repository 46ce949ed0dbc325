package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.navigationpage.NavigationPageActivity

/**
 * Binds NavigationPageActivity's fully qualified class name to NavigationPageActivityRoute in the
 * RouteDestinationBuilder scope.
 */
internal val registerNavigationPageActivity: RouteDestinationBuilder.() -> Unit = {
    NavigationPageActivity::class.java.name bind NavigationPageActivityRoute
}
