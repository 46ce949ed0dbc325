package bridge

import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/** Names the common bridge the web pages call (jsinterface.CommonJsInterface). */
@JsReceiverAnnotation("common", JsMethod.AppInfo)
class CommonBridge
