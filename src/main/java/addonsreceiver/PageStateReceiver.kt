package addonsreceiver

import android.app.Activity
import com.google.gson.JsonObject
import webreceiver.PageReceiver
import webview.js.JsMethod

/** The add-ons page's "pageState" {title}: the screen takes the page's title. */
class PageStateReceiver(private val activity: Activity) : PageReceiver("pageState", JsMethod.Page) {
    override fun handle(event: JsonObject?): String? {
        val title = event?.get("title")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        activity.runOnUiThread { activity.title = title }
        return null
    }
}
