package payment.event

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/**
 * The JavaScript event specification for the Ali pay.
 *
 * @property launchUrl The url to launch native app for payment.
 * @property payChannelUrl The url of the payment channel.
 */
@JsReceiverAnnotation(
    eventName = "LaunchAliPay",
    method = JsMethod.Payment,
)
/**
 * Both URLs may arrive as null when the page omits them, so a handler must check each before
 * launching or loading it.
 */
data class LaunchAliPayEvent(
    @SerializedName("launchUrl")
    val launchUrl: String?,
    @SerializedName("payChannelUrl")
    val payChannelUrl: String?,
)
