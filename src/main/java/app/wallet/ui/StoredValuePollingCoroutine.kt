/*
 * Every three seconds, queries the QR-code payment status for the offline state's order alias when
 * both are present, looping until its coroutine is cancelled.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueViewModel
import kotlinx.coroutines.delay

internal suspend fun startPolling(viewModel: StoredValueViewModel) {
    while (true) {
        delay(3000L)
        val currentState = viewModel.uiState.value
        val offlineState = currentState?.offlineState
        if (offlineState != null) {
            val orderAlias = offlineState.orderAlias
            if (orderAlias != null) {
                viewModel.queryPaymentStatus(orderAlias, PaymentCodeType.QRCode)
            }
        }
    }
}
