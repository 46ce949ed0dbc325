package app.launch

import android.app.Activity
import com.torlanix.nineyirouter.RouteMeta

/** Closes the host screen when an interceptor stops the route it was opened for, so no empty holder stays. */
class BeforeFailHandler(private val activity: Activity) : (RouteMeta) -> Unit {
    override fun invoke(meta: RouteMeta) {
        activity.finish()
    }
}
