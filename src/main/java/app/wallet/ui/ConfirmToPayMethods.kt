package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.BackInStockBinding
import com.garravio.sdk.wallet.data.paytype.PayType

/** The payment methods offered on the confirm-to-pay screen; showAddCard hides the add-card entry. */
data class MethodGroup(val methods: List<PaymentTypeState>, val showAddCard: Boolean)

/** A saved credit card as a payment method, with its instalment plans and the chosen one. */
data class CreditCardMethod(
    val id: String,
    val brand: String?,
    val title: String,
    val detail: String,
    val subtitle: String? = null,
    val expired: Boolean = false,
    val disabled: Boolean = false,
    val instalments: List<BackInStockBinding>? = null,
    val selectedInstalment: BackInStockBinding? = null,
    val selected: Boolean = false,
) : PaymentTypeState {
    override fun isEnabled() = !expired && !disabled
    override fun isSelected() = selected
    override fun label() = title
    override fun withSelected(selected: Boolean) = copy(selected = selected)
    override fun payType() = PayType.CreditCard
}

/** A stored-value card as a payment method; the card number is shown as prefix and suffix. */
data class StoredValueMethod(
    val id: String,
    val title: String,
    val iconUrl: String? = null,
    val cardPrefix: String? = null,
    val cardSuffix: String? = null,
    val disabled: Boolean = false,
    val selected: Boolean = false,
) : PaymentTypeState {
    override fun isEnabled() = !disabled
    override fun isSelected() = selected
    override fun label() = title
    override fun withSelected(selected: Boolean) = copy(selected = selected)
    override fun payType() = PayType.StoredValue
}

/** [modifier] with a background of [color] whose corners are rounded by [rounded] dp. */
fun roundedBackground(rounded: Float, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(rounded.dp))
