package app.shoppingcart.urlhandler

import android.app.Activity
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import routes.webViewContentRoute
import util.StringUtils
import webview.WebViewWrapper
import java.net.URL

/**
 * Urls whose path is the trades order list are routed to MyTelriNex.
 */
class TelriNexListUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        // A malformed or empty url makes URL() throw; runCatching turns that into null, so the
        // request is not handled.
        val url = runCatching {
            val urlString = request?.url?.toString().orEmpty()
            URL(urlString)
        }.getOrNull()
        // The trailing group accepts the path alone or followed by a slash and more, e.g.
        // "/x/TelriNex/TelriNexList/5" matches, "/tradesorderlistX" does not.
        val pattern = ".*/telrinex/tradesorderlist(/.*|)"
        val splitter = pattern.toRegex(RegexOption.IGNORE_CASE)

        // url.toString() is "null" when parsing failed, so the null check after it is what rejects
        // such urls.
        if (StringUtils.isStoreUrl(url.toString()) && url != null) {
            val path: String? = url.path
            if (path != null && splitter.matches(path)) {
                val bundle = bundleOf()
                webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", bundle, null, 124)).navigate(context, null)
                // Only the order screen is opened here; the url itself is not passed on to another
                // app.
                if (context is Activity) context.finish()
                return true
            }
        }
        return false
    }
}
