package app.wallet.ui

import com.garravio.sdk.wallet.WalletActivityViewModel

class DeleteExpiredPaymentUrlJob(
    private val viewModel: WalletActivityViewModel
) {

    suspend fun execute() {
        // Drop payment URLs older than one day
        val since = System.currentTimeMillis() - 86400000
        viewModel.paymentUrlRepo.paymentUrlDao.deleteBefore(since)
    }
}
