/*
 * Turns an intent's data URI into a NotifyMessage, then either hands it to
 * ComposeNodeEmitter.handleNotify or lets the router open the URL. Web links take the target type
 * and custom field from path segments. The ref or app schemes take them from the URI host and
 * joined path, except payment-return pages, which read the url query parameter. The
 * face_book_ref_scheme or module schemes use host and path alike. It always returns true.
 */
package app.launch

import android.content.Intent
import app.navigation.AppPageType
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.Router
import registry.DeepLinkRegistry
import na.AppStrings

class HandleDeepLinkIntent(
    val intent: Intent?,
    val host: ComposeNodeEmitter
) : () -> Boolean {
    override fun invoke(): Boolean {
        val uri = intent?.data
        val scheme = uri?.scheme
        var notifyMsg = NotifyMessage()
        val url = uri?.toString() ?: ""
        // The route is built from the whole URL string, or from an empty string when there is no
        // URI.
        val routeMeta = Router.RouteFactory.create(url)
        if (uri == null || scheme == null) {
            // do nothing
        } else if (scheme == "http" || scheme == "https") {
            val token = uri.pathSegments as MutableList<String>
            if (token.size > 2) {
                notifyMsg.TargetType = token[2]
                if (token.size > 3) {
                    notifyMsg.CustomField1 = token[3]
                }
            }
        } else if (host.activity?.getString(AppStrings.ref_scheme) == scheme
            || AppConfig2.isAppScheme(scheme)) {
            // pathSegments.toString() gives text like [shop, 12]; stripping the brackets leaves
            // "shop, 12", so several segments reach CustomField1 joined by a comma and a space.
            val pathData = uri.pathSegments.toString().replace("[", "")
            var builder = pathData.replace("]", "")
            var result = ArrayList<String?>()
            result.add(uri.host)
            result.add(builder)
            if (result.isNotEmpty()) {
                notifyMsg.TargetType = result[0]
                // A host that is not a known AppPageType falls through to the else branch.
                when (AppPageType.from(notifyMsg.TargetType)) {
                    AppPageType.LinePayCancel,
                    AppPageType.LinePayConfirm,
                    AppPageType.PayChannelReturn,
                    AppPageType.ICashPay,
                    AppPageType.ThirdPartyPayConfirm,
                    AppPageType.ThirdPartyPayCancel -> {
                        // For these pages the destination comes from the url query parameter;
                        // getQueryParameter returns it decoded, or null when it is absent.
                        notifyMsg.CustomField1 = uri.getQueryParameter("url")
                    }

                    else -> {
                        if (result.size > 1) {
                            notifyMsg.CustomField1 = result[1]
                        }
                    }
                }
            }
        } else if (host.activity?.getString(AppStrings.face_book_ref_scheme) == scheme
            || scheme.contains(".scheme.module", false)) {
            // Reached when the scheme equals face_book_ref_scheme or contains .scheme.module
            // case-sensitively; it splits host and path as above, without the payment-page case.
            val pathData = uri.pathSegments.toString().replace("[", "")
            var builder = pathData.replace("]", "")
            var result = ArrayList<String?>()
            result.add(uri.host)
            result.add(builder)
            if (result.isNotEmpty()) {
                notifyMsg.TargetType = result[0]
                if (result.size > 1) {
                    notifyMsg.CustomField1 = result[1]
                }
            }
        }
        // The route decision depends only on the URL, not on which scheme branch ran, so an
        // untouched message can still reach handleNotify.
        if (routeMeta.isNativeRoute()) {
            val resolver = DeepLinkRegistry.resolverHolder
            val activity = host.activity
            if (activity != null) {
                ComposeNodeEmitter.handleNotify(resolver, notifyMsg, activity)
            }
        } else {
            // The activity passed here may be null if the host has none.
            routeMeta.open(host.activity, null)
        }

        return true
    }
}
