package webreceiver

import com.google.gson.JsonObject
import com.torlanix.base.config.AppConfig2
import webview.js.JsMethod

/** Answers a page's "getAppInfo": the shop, the app's version and whether a member is logged in. */
class CommonReceiver : PageReceiver("getAppInfo", JsMethod.AppInfo) {
    override fun handle(event: JsonObject?): String = JsonObject().apply {
        addProperty("shopId", AppConfig2.getShopId())
        addProperty("appVersion", AppConfig2.getAppVersion())
        addProperty("isLogin", AppConfig2.isLoggedIn())
    }.toString()
}
