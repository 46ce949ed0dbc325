/*
 * Encodes the data as a CODE_39 image on Dispatchers.Default and publishes the bitmap in
 * barcodeLiveData.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.asImageBitmap
import com.garravio.sdk.wallet.PayOfflineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PayOfflineViewModel.generateBarcode(data:String) {
    // The value is assigned after withContext returns, on the caller's dispatcher; a null encoding
    // result stores null.
    barcodeLiveData.value =
    withContext(Dispatchers.Default) {
        QrCodeGenerator.encodeQrCode(
            data,
            QrCodeType.CODE_39
        )?.asImageBitmap()
    }
}
