package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import app.wallet.ui.WalletInitialData

/**
 * Publishes the current user status together with the given details.
 */
class StateUpdater(
    private val data: MediatorLiveData<WalletInitialData>,
    private val viewModel: WalletActivityViewModel,
    private val details: InstalmentStatus?
) : () -> Unit {
    override fun invoke() {
        // Reads the status at call time, so each invoke publishes the latest value with the fixed
        // details.
        data.value = WalletInitialData(viewModel.userStatus.value, details)
    }
}
