package webreceiver

import android.app.Activity
import com.google.gson.JsonObject
import webview.js.JsMethod

/** A page's "close": the screen that shows it closes. */
class ActivityReceiver(private val activity: Activity) : PageReceiver("close", JsMethod.Navigation) {
    override fun handle(event: JsonObject?): String? {
        activity.runOnUiThread { activity.finish() }
        return null
    }
}
