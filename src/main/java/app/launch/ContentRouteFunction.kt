/*
 * Starts the given route from the holder activity, then finishes the holder so it does not stay
 * behind the new screen.
 */
package app.launch

import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.nineyirouter.RouteMeta

class ContentRouteFunction(private val activity: ContentFragmentHolderActivity) : Function1<RouteMeta, Unit> {

    override fun invoke(routeMeta: RouteMeta) {
        routeMeta.navigate(activity, null)
        activity.finish()
    }
}
