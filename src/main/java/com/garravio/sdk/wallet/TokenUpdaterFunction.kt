/*
 * Passes each token it is invoked with to WalletActivityViewModel.updateToken.
 */
package com.garravio.sdk.wallet

internal class TokenUpdaterFunction(
    private val viewModel: WalletActivityViewModel
) : Function1<String, Unit> {
    override fun invoke(token: String) {
        viewModel.updateToken(token)
    }
}
