/*
 * Switches the wallet fragment's view model to the credit card pay type when invoked.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.data.paytype.PayType

class SelectCreditCardAction(
    private val fragment: WalletFragment
) : (() -> Unit) {

    override fun invoke() {
        fragment.viewModel.value.selectPayType(PayType.CreditCard)
    }
}
