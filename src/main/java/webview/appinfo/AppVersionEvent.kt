/*
 * Marker type for the GetAppVersion JavaScript event in the app-info group.
 */
package webview.appinfo

import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

@JsReceiverAnnotation(eventName = "GetAppVersion", method = JsMethod.AppInfo)
object AppVersionEvent
