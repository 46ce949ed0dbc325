package navigation

import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/** Names the navigation bridge the web pages call (jsinterface.NavigationJsInterface). */
@JsReceiverAnnotation("navigation", JsMethod.Navigation)
class NavigationBridge
