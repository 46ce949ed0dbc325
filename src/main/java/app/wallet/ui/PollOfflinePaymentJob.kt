/*
 * Checks the current offline QR code's payment status every 3 seconds after a first 3-second wait.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletViewModel
import kotlinx.coroutines.delay

class PollOfflinePaymentJob(
    private val viewModel: WalletViewModel
) {

    suspend fun execute() {
        delay(3000L)
        // Loops forever; only cancelling the calling coroutine stops it, and ticks with no code
        // skip the check.
        while (true) {
            val state = viewModel.offlinePayCode.value
            val offlinePayment = state?.code
            offlinePayment?.let {
                viewModel.checkPaymentStatus(CodeType.QRCode, it)
            }
            delay(3000L)
        }
    }
}
