package app.wallet.ui

import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.data.paytype.PayType

/** Loads the pay code of [payType]: of its card at [index] when one is chosen, else its cards first. */
fun loadStoredValue(viewModel: WalletViewModel, payType: PayType, index: Int?) {
    val storedValue = viewModel.payCodeState.value?.storedValue
    if (index != null && storedValue != null) storedValue.onSelect(index) else viewModel.fetchPayCode(payType)
}
