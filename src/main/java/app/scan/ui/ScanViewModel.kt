/*
 * View model holding Compose state for a scan result screen: loading starts true, content shown,
 * error hidden, and no result until one is assigned.
 */
package app.scan.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.scan.poya.ScanResultData

class ScanViewModel(
    val repo: ScanResultStability
) : ViewModel() {
    val loading: MutableState<Boolean> = mutableStateOf(true)
    val scanResult: MutableState<ScanResultData?> = mutableStateOf(null)
    val showContent: MutableState<Boolean> = mutableStateOf(true)
    val showError: MutableState<Boolean> = mutableStateOf(false)
}
