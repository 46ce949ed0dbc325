/*
 * On dialog dismissal, stops the activity's scanner executor, but only while its camera is set.
 */
package app.scan.ui

import android.content.DialogInterface
import com.torlanix.scan.BarcodeScannerActivity

class ScannerDismissListener(private val activity: BarcodeScannerActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // When camera is null, stop() is skipped.
        if (activity.barcodeScannerExecutor.camera != null) {
            activity.barcodeScannerExecutor.stop()
        }
    }
}
