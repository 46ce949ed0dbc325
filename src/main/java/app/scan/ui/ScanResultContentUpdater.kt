/*
 * Composable wrapper that renders the standard scan result layout for the data it was built with.
 */
package app.scan.ui

import androidx.compose.runtime.Composable
import com.torlanix.data.model.scan.standard.ScanResultData
import com.torlanix.product.ScanResultUi

class ScanResultContentUpdater(
    private val scanResultData: ScanResultData
) {
    @Composable
    operator fun invoke() {
        ScanResultUi.StandardScanResultLayout(scanResultData)
    }
}
