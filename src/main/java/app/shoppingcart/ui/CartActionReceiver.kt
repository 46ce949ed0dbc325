/*
 * Builds a JavaScript receiver that lets web content change the cart screen's navigation icon and
 * back-press behaviour. Incoming JSON is turned into a CartAction by parse, and onEvent then
 * writes its icon and action into the activity's shared state. When a value is missing, it falls
 * back to the Back icon and the JsiBack action. onEvent always returns null.
 */
package app.shoppingcart.ui

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import jsexecutor.JsExecutor
import webview.js.JsMethod
import json.JsonParser
import navigationbar.ActionType
import navigationbar.CartAction
import navigationbar.IconType
import webview.WebViewWrapper

fun cartActionReceiver(
    annotation: JsReceiverAnnotation?,
    activity: ShoppingCartV2Activity
): JsReceiver {
    return object : JsReceiver {
        override val eventName: String? = annotation?.eventName
        override val method: JsMethod? = annotation?.method

        override fun onEvent(scope: WebViewWrapper, event: Any?, callBackName: String?): String? {
            val data = event as? CartAction
            // A null or non-CartAction event, or a null icon, resets the icon to Back.
            activity.navigationState.value = data?.icon ?: IconType.Back
            activity.backPressedCallback.action = data?.action ?: ActionType.JsiBack
            return null
        }

        override fun prepare(executor: JsExecutor) {
        }

        override fun parse(json: String): Any? {
            return JsonParser.parse(json, "json", json, CartAction::class.java)
        }
    }
}
