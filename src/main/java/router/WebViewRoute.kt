package router

import app.router.generated.LegacyDcWebViewRoute
import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The route that shows a web page ([url]) in the app's web view, under [title] (the legacy web page's arguments). */
object WebViewRoute {
    @JvmStatic
    fun create(url: String, title: String?): RouteMeta = Router.build(LegacyDcWebViewRoute.key, Bundle().apply { putString("url", url); putString("title", title) })
}
