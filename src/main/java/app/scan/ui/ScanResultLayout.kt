package app.scan.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.torlanix.data.model.scan.poya.ScanResultData

@Composable
fun ScanResultLayout(
    showLoading: Boolean,
    scanResult: ScanResultData?,
    showError: Boolean = false,
) {
    // The flags are passed crosswise: this layout's showError becomes the scaffold's showLoading,
    // and showLoading becomes its showError.
    MaterialTheme {
        ScanResultScaffold(
            showLoading = showError,
            showError = showLoading,
            scanResult = scanResult
        )
    }
}
