package addonsreceiver

import android.app.Activity
import app.view.helper.ShoppingCartCountHelper
import com.google.gson.JsonObject
import webreceiver.PageReceiver
import webview.js.JsMethod

/** The add-ons page's "addToCart": it put add-ons into the cart, so the cart count is read again. */
class PageActionReceiver(private val activity: Activity) : PageReceiver("addToCart", JsMethod.Page) {
    override fun handle(event: JsonObject?): String? {
        activity.runOnUiThread { ShoppingCartCountHelper.refreshItemCount(null) }
        return null
    }
}
