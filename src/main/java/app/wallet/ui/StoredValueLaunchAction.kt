/*
 * Handles a tap on the payment entry. It reads the chosen payment, or the default when none is
 * chosen, then either starts loading stored value for the selected chip or starts a credit-card
 * payment.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch

private class StoredValueLaunchAction(
    private val viewModel: WalletFragment
) : () -> Unit {
    override fun invoke() {
        WalletFragment.obtainViewModel(viewModel).apply {
            // Expects a selected or default payment to be present.
            val current = (selectedPayment.value ?: defaultPayment)!!
            val type = current.payType
            // Other pay types do nothing.
            when (type) {
                PayType.StoredValue -> {
                    val activeChip = current.selectedChip
                    val chipIndex = activeChip?.index
                    val storedValueType = PayType.StoredValue
                    onStoredValueIconTap.value = true
                    viewModelScope.launch {
                        loadStoredValue(this@apply, storedValueType, chipIndex)
                    }
                }

                PayType.CreditCard -> startCreditCardPayment()
                else -> {}
            }
        }
    }
}
