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
    // The flags are passed straight through: this layout's showLoading becomes the scaffold's showLoading,
    // and showError becomes its showError.
    MaterialTheme {
        ScanResultScaffold(
            showLoading = showLoading,
            showError = showError,
            scanResult = scanResult
        )
    }
}
