package deeplink

import action.ActivityConsumer
import android.content.res.Resources
import android.os.Bundle
import app.launch.AppContextHolder

/** Builds the app-link routes of screens reached by their scheme, from the app's resources. */
object AppRestarter {
    @JvmStatic
    val resources: Resources get() = AppContextHolder.getContext().resources

    /** The route for [uri] with [bundle] as its extras; [source] names the link's origin when known. */
    @JvmStatic
    fun buildRoute(source: String?, uri: String, bundle: Bundle): ActivityConsumer {
        source?.let { bundle.putString("source", it) }
        return UriRoute.RouteBuilder(uri).extras(bundle).build()
    }
}
