/*
 * When invoked, sets dialogShown to true on the model obtained for the given fragment.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment

class SetFlagLambda(private val viewModel: WalletFragment) : Function0<Unit> {
    override fun invoke() {
        WalletFragment.viewModelOf(viewModel).dialogShown.value = true
    }
}
