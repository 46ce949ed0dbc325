/*
 * Shows the scanner's progress bar for each true value from a Boolean flow and removes it from
 * layout for each false value.
 */
package app.scan.ui

import android.view.View
import com.torlanix.scan.BarcodeScannerActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadingVisibilityCollector(
    private val activity: BarcodeScannerActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.binding.progressBar.visibility = View.VISIBLE
            return
        }
        activity.binding.progressBar.visibility = View.GONE
    }

}
