/*
 * Builds a JavaScript receiver that closes the cart activity when web content sends its event.
 * parse turns the JSON into a JsEvent, and onEvent finishes the activity whatever the payload
 * holds, then returns null.
 */
package app.shoppingcart.ui

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import jsevent.JsEvent
import jsexecutor.JsExecutor
import webview.js.JsMethod
import json.JsonParser
import webview.WebViewWrapper

fun finishActivityReceiver(
    annotation: JsReceiverAnnotation?,
    activity: ShoppingCartV2Activity
): JsReceiver {
    return object : JsReceiver {
        override val eventName: String? = annotation?.eventName
        override val method: JsMethod? = annotation?.method

        override fun onEvent(scope: WebViewWrapper, event: Any?, callBackName: String?): String? {
            val event = event as? JsEvent
            // This runs for any event value, including null, because nothing is checked first.
            activity.finish()
            return null
        }

        override fun prepare(executor: JsExecutor) {
        }

        override fun parse(json: String): Any? {
            return JsonParser.parse(json, "json", json, JsEvent::class.java)
        }
    }

}
