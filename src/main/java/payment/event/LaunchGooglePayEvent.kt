package payment.event

import com.google.gson.annotations.SerializedName
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import webview.js.JsMethod
import java.math.BigDecimal

/**
 * The JavaScript event specification for the Google Pay payment.
 *
 * @property totalPayment The total payment.
 */
@JsReceiverAnnotation(
    eventName = "LaunchGooglePay",
    method = JsMethod.Payment,
)
/**
 * The amount is parsed as BigDecimal to keep the decimal digits exact, and it is null when
 * "totalPayment" is missing from the payload.
 */
data class LaunchGooglePayEvent(
    @SerializedName("totalPayment")
    val totalPayment: BigDecimal?,
)
