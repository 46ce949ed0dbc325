package payment.event

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod

/**
 * The JavaScript event specification for the 2C2P payment.
 *
 * @property launchUrl The url to launch native app for payment.
 */
@JsReceiverAnnotation(
    eventName = "Launch2C2P",
    method = JsMethod.Payment,
)
/**
 * Every field is nullable because Gson fills it straight from the page's JSON, so a payload
 * without "launchUrl" yields null rather than failing.
 */
data class Launch2C2PEvent(
    @SerializedName("launchUrl")
    val launchUrl: String?,
)
