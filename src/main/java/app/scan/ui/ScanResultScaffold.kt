package app.scan.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torlanix.data.model.scan.poya.ScanResultData

@Composable
fun ScanResultScaffold(
    showLoading: Boolean,
    showError: Boolean,
    scanResult: ScanResultData?
) {
    // The padding that Scaffold passes to this content lambda is applied to the content.
    Scaffold(topBar = { ScanResultTopBar() }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            ScanResultContent(showLoading, showError, scanResult)
        }
    }
}
