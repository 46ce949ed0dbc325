/*
 * Takes the 2C2P launch event from the page's JavaScript bridge. parse turns the JSON into a
 * Launch2C2PEvent. onEvent marks payment as done on the shared processor and then loads the
 * event's launch URL in the web view, using the processor's main-thread scope.
 */
package app.shoppingcart.twoctwop

import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import payment.event.Launch2C2PEvent
import jsexecutor.JsExecutor
import json.JsonParser
import kotlinx.coroutines.launch
import webview.WebViewWrapper

class TwoCTwoPJsReceiver(annotation: JsReceiverAnnotation?, private val processor: TwoCTwoPProcessor) : JsReceiver {
    /**
     * eventName and method come from the annotation and are both null when there is no annotation.
     */
    override val eventName = annotation?.eventName
    override val method = annotation?.method
    override fun onEvent(scope: WebViewWrapper, cmd: Any?, fullCommandJson: String?): String? {
        val launch2C2PEvent = cmd as Launch2C2PEvent?
        processor.paymentDone = true
        launch2C2PEvent?.launchUrl?.let {
            processor.scope.launch {
                scope.loadUrl(it)
            }
        }
        return null
    }

    override fun prepare(executor: JsExecutor) {
    }

    override fun parse(jsonString: String): Any {
        return JsonParser.parse(jsonString, "json", jsonString, Launch2C2PEvent::class.java)
    }
}
