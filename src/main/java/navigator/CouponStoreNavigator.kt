package navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlanix.nineyirouter.RouteMeta
import router.RouteListener

/** Route builders for links handed to other apps and for router navigations opened as built. */
object CouponStoreNavigator {
    fun externalUrlRoute(url: String, flags: Int, action: String, requestCode: Int) = ExternalUrlRoute(url, flags, action, requestCode)

    fun routeWithOptions(meta: RouteMeta): RouteMeta = meta

    /** Opens [url] with [action] in whichever app handles it. */
    class ExternalUrlRoute(val url: String, val flags: Int, val action: String, val requestCode: Int) {
        fun navigate(context: Context, listener: RouteListener?) {
            val intent = Intent(action, Uri.parse(url)).addFlags(flags)
            if (context is Activity && requestCode >= 0) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
        }
    }
}
