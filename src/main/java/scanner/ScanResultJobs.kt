package scanner

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.ui.platform.ComposeView
import app.scan.ui.ScanResultContentUpdater
import app.scan.ui.ScannerDismissListener
import com.torlanix.R
import com.torlanix.scan.BarcodeScannerActivity

/** Shows each product that a scanned code was looked up to, over the scanner, until it is closed. */
suspend fun CartTarget(activity: BarcodeScannerActivity) {
    activity.getViewModel().scanResult.collect { data ->
        AppCompatDialog(activity, R.style.AppTheme).apply {
            setContentView(ComposeView(activity).apply { setContent { ScanResultContentUpdater(data)() } })
            setOnDismissListener(ScannerDismissListener(activity))
            show()
        }
    }
}

/** Tells the user when a scanned code was not found in the shop. */
suspend fun LinePayFailureTarget(activity: BarcodeScannerActivity) {
    activity.getViewModel().scanError.collect {
        BarcodeScannerActivity.showCannotRecognizeDialog(activity)
    }
}
