package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.garravio.sdk.wallet.data.paytype.PayType
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import image.rememberModelPainter

/**
 * The pay offline screen's pay code panel: the pay type shown, its code (empty once expired or
 * with no usable card) and the code's QR image, the expiry countdown, and the two card lists.
 */
data class PayCodeState(
    val payType: PayType = PayType.StoredValue,
    val code: String? = null,
    val bitmap: ImageBitmap? = null,
    val expiry: String? = null,
    val errorText: String? = null,
    val isLoading: Boolean = false,
    val countdownText: String? = null,
    val timerRunning: Boolean = false,
    val storedValue: PayOfflineStoredValueState? = null,
    val creditCard: PayOfflineCreditCardState? = null,
) {
    val type get() = payType
    val storedValueFooter get() = storedValue
    val creditCardFooter get() = creditCard
    /** The member's saved credit cards. */
    val pendingTimeEstimate get() = creditCard
    val refreshArg get() = countdownText
    val refreshEnabled get() = !isLoading
    /** The stored value card chosen, with its place in the list. */
    val selectedChip get() = storedValue?.let { sv -> sv.currentCardIndex?.let { i -> sv.cards?.getOrNull(i)?.let { IndexedValue(i, it) } } }
}

/** What a pay code's payment is looked up by. */
typealias CodeType = shared.TransactionType
typealias PaymentCodeType = shared.TransactionType

/** A credit card in the pay offline card list. */
data class CreditCredItem(
    val uuid: String,
    val cardNumber: String,
    val detail: String,
    val imageUrl: String,
    val expired: Boolean,
    val instalmentAvailable: Boolean,
) {
    val isExpired get() = expired
    val number get() = cardNumber
    val expiry get() = detail
    val icon get() = imageUrl
}

/** The code formats the wallet draws, with the encoder hints each takes. */
enum class QrCodeType(val format: BarcodeFormat, val hints: Map<EncodeHintType, Any>?) {
    QR_CODE(BarcodeFormat.QR_CODE, mapOf(EncodeHintType.MARGIN to 1)),
    CODE_39(BarcodeFormat.CODE_39, null),
}

/** Runs [onClick] on a tap while [enabled]. */
fun Modifier.onTap(enabled: Boolean, onClick: () -> Unit): Modifier = if (enabled) clickable { onClick() } else this

/** The image at this URL. */
@Composable
fun String.asPainter(): Painter = rememberModelPainter(this)

/** The coupon entry leads to the coupon list. */
internal class CarrierCodeEditClick(private val onSelect: (ManageDestination) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(ManageDestination.Coupon)
}

typealias CreditCardItemState = CreditCredItem
