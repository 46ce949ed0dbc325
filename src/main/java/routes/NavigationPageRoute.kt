package routes

import app.router.generated.NavigationPageActivityRoute
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The route to the side menu (navigation page). */
fun navigationPageRoute(): RouteMeta = Router.routeMeta(NavigationPageActivityRoute.key)
