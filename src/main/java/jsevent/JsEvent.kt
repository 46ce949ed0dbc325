package jsevent

import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/** A page event without payload; this one asks the app to close the web cart. */
@JsReceiverAnnotation(eventName = "CloseWebView", method = JsMethod.AppInfo)
class JsEvent
