package payment.event

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/**
 * The JavaScript event specification for the We Chat payment.
 *
 * @property launchUrl The url to launch native app for payment.
 */
@JsReceiverAnnotation(
    eventName = "LaunchWeChatPay",
    method = JsMethod.Payment,
)
/**
 * This carries the same two fields as the Ali pay event, and either of them can be null if the
 * page leaves it out.
 */
data class LaunchWeChatPayEvent(
    @SerializedName("launchUrl")
    val launchUrl: String?,
    @SerializedName("payChannelUrl")
    val payChannelUrl: String?,
)
