/*
 * Ties the scanner activity's loading flow to its progress bar; run suspends while collecting.
 */
package app.scan.ui

import com.torlanix.scan.BarcodeScannerActivity

class BarcodeScannerSetupJob(
    private val activity: BarcodeScannerActivity
) {
    suspend fun run() {
        activity.getViewModel().loadingFlow.collect(LoadingVisibilityCollector(activity))
    }
}
