package webreceiver

import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import jsexecutor.JsExecutor
import webview.WebViewWrapper
import webview.js.JsMethod

/** A page's message [eventName] under [method], with its JSON (or nothing) as the event; [handle] answers the page. */
abstract class PageReceiver(override val eventName: String, override val method: JsMethod) : JsReceiver {
    abstract fun handle(event: com.google.gson.JsonObject?): String?

    override fun onEvent(scope: WebViewWrapper, event: Any?, callBackName: String?): String? = handle(event as? com.google.gson.JsonObject)

    override fun prepare(executor: JsExecutor) {}

    override fun parse(json: String): Any? = runCatching { com.google.gson.JsonParser.parseString(json).asJsonObject.getAsJsonObject("json") }.getOrNull()
}
