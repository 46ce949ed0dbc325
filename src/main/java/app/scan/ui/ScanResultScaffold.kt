package app.scan.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.torlanix.data.model.scan.poya.ScanResultData

@Composable
fun ScanResultScaffold(
    showLoading: Boolean,
    showError: Boolean,
    scanResult: ScanResultData?
) {
    // The padding that Scaffold passes to this content lambda is not applied.
    Scaffold(topBar = { ScanResultTopBar() }) {
        ScanResultContent(showLoading, showError, scanResult)
    }
}
