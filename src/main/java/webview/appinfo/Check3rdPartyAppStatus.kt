/*
 * Payload for the Check3rdPartyAppStatus JavaScript event. Gson maps the JSON field appName onto
 * appName.
 */
package webview.appinfo

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

@JsReceiverAnnotation(eventName = "Check3rdPartyAppStatus", method = JsMethod.AppInfo)
data class Check3rdPartyAppStatus(@SerializedName("appName") val appName: String)
