/*
 * Sets WalletInitialData from the captured UserStatus, not viewModel.userStatus, together with the
 * view model's current instalmentStatus.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import app.wallet.ui.WalletInitialData

class WalletStateUpdater(
    val data: MediatorLiveData<WalletInitialData>,
    val source: UserStatus,
    val viewModel: WalletActivityViewModel
): () -> Unit {
    override fun invoke() {
        data.value =
            WalletInitialData(source, viewModel.instalmentStatus.value)
    }
}
