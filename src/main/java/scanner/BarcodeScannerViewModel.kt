package scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scan.ui.BarcodeScannerRepository
import com.torlanix.data.model.scan.standard.ScanResultData
import event.ScanEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.ErrorLogger

/**
 * The scanner's state: each code read ([result]) and, for the standard shop, the lookup of a
 * product code: [loadingFlow] while it runs, then the product in [scanResult] or a failure in
 * [scanError].
 */
class BarcodeScannerViewModel(private val repository: BarcodeScannerRepository) : ViewModel() {
    val result = MutableLiveData<ScanEvent>()
    val loadingFlow = MutableStateFlow(false)
    val scanResult = MutableSharedFlow<ScanResultData>(extraBufferCapacity = 1)
    val scanError = MutableSharedFlow<String>(extraBufferCapacity = 1)

    suspend fun loadData(barcode: String, language: String) {
        loadingFlow.value = true
        try {
            val response = repository.getScanResult(barcode)
            val data = response?.data
            if (response?.returnCode == "API0001" && data != null) {
                scanResult.emit(data)
            } else {
                scanError.emit(response?.message.orEmpty())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
            scanError.emit("")
        } finally {
            loadingFlow.value = false
        }
    }
}
