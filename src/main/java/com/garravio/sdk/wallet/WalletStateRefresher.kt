/*
 * Rebuilds WalletInitialData from the view model's current userStatus and instalmentStatus and
 * sets it on the mediator; either value may be null if it has not loaded yet.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import app.wallet.ui.WalletInitialData

class WalletStateRefresher(
    val data: MediatorLiveData<WalletInitialData>,
    val viewModel: WalletActivityViewModel
): () -> Unit {
    override fun invoke() {
        data.value = WalletInitialData(
            viewModel.userStatus.value,
            viewModel.instalmentStatus.value
        )
    }
}
