/*
 * When invoked, looks up the model for the given fragment and selects the StoredValue pay type on
 * it.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.data.paytype.PayType

class SelectStoredValueLambda(private val viewModel: WalletFragment) : Function0<Unit> {
    override fun invoke() {
        WalletFragment.viewModelOf(viewModel).selectPayType(PayType.StoredValue)
    }
}
