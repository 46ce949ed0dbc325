package addonsreceiver

import androidx.fragment.app.FragmentActivity
import app.deeplink2.DeepLinkResolver
import com.google.gson.JsonObject
import webreceiver.PageReceiver
import webview.js.JsMethod

/** The add-ons page's "route" {url}: the app opens the link as its own links open (a product page, the cart). */
class PageRouteReceiver(private val activity: FragmentActivity) : PageReceiver("route", JsMethod.Page) {
    override fun handle(event: JsonObject?): String? {
        val url = event?.get("url")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        activity.runOnUiThread { DeepLinkResolver.resolve(null, url, null)?.handleUrl(activity, null, null, url) }
        return null
    }
}
