/*
 * Encodes text as a QR bitmap on the Default dispatcher, stores both in the view model's offline
 * state, raises a QR error when encoding failed, then clears the loading flag.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.asImageBitmap
import com.garravio.sdk.wallet.StoredValueViewModel
import com.garravio.sdk.wallet.WalletErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GenerateQrBitmapContinuation(
    text: String,
    viewModel: StoredValueViewModel
) {
    // Falls back to defaultState when no state is published yet; the !! throws if both are null.
    val state = (viewModel.storedValueState.value ?: viewModel.defaultState)!!
    var text = text
    val bitmap = withContext(Dispatchers.Default) {
        // onError blanks text, and that empty text is what the check below treats as failure.
        QrCodeGenerator.encodeQrCode(code = text, type = QrCodeType.QR_CODE, onError = {
            text = ""
        })?.asImageBitmap()
    }
    // When offlineState is null, the safe call keeps it null, so the new text and bitmap are
    // dropped.
    viewModel.storedValueState.value = state.copy(offlineState = state.offlineState?.copy(text = text, bitmap = bitmap))
    if (text.isEmpty()) {
        viewModel.errorResult.value = WalletErrorInfo(WalletErrorType.QRCodeError, null)
    }
    viewModel.isLoading.value = false
}
