package webcontroller

import android.webkit.JavascriptInterface
import com.google.gson.JsonParser
import webview.WebViewWrapper

/**
 * The "android" object pages call: a message {"eventName", "json", "callback"} under a method goes
 * to the receiver registered for that method and event; its result is returned to the page.
 */
class JsDispatcher(private val controller: WebController) {
    @JavascriptInterface
    fun postMessage(method: String, message: String): String? {
        val command = runCatching { JsonParser.parseString(message).asJsonObject }.getOrNull() ?: return null
        val eventName = command.get("eventName")?.takeIf { it.isJsonPrimitive }?.asString
        val callback = command.get("callback")?.takeIf { it.isJsonPrimitive }?.asString
        val receiver = controller.receivers.firstOrNull { it.method?.name == method && it.eventName == eventName }
            ?: return null
        controller.logCollector.log("js $method.$eventName")
        return receiver.onEvent(WebViewWrapper(controller), receiver.parse(message), callback)
    }
}
