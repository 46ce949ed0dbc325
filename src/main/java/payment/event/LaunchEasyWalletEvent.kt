package payment.event

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/**
 * The JavaScript event specification for the Easy Wallet payment.
 *
 * @property url The url to launch native app for payment.
 */
@JsReceiverAnnotation(
    eventName = "LaunchEasyWallet",
    method = JsMethod.Payment,
)
/**
 * The JSON key is "url", not "launchUrl" as in the other payment events, so the serialized name
 * must stay in step with the page script.
 */
data class LaunchEasyWalletEvent(
    @SerializedName("url")
    val url: String?,
)
