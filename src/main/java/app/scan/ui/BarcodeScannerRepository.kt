/*
 * Looks up a scanned barcode against the current shop.
 */
package app.scan.ui

import app.api2.ComposeNodeEmitter
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.scan.standard.StandardScanResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks a scanned product code up in the shop. */
class BarcodeScannerRepository {
    /**
     * Runs the call on Dispatchers.IO, so callers may suspend from the main thread. The response
     * may be null.
     */
    suspend fun getScanResult(barcode: String): StandardScanResultResponse? = withContext(Dispatchers.IO) {
        ComposeNodeEmitter.getStandardScanResult(AppConfig2.shopId(), "Barcode", barcode)
    }
}
