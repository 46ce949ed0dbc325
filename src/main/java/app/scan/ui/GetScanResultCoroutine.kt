/*
 * Fetches the scan result for a barcode on the IO dispatcher and writes the outcome into the view
 * model's state fields.
 */
package app.scan.ui

import com.torlanix.base.config.AppConfig2
import app.api2.PoyaScanResultSuspend
import logging.ErrorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetScanResultCoroutine(
    showError: Boolean,
    state: ScanViewModel,
    barcode: String
) {
    try {
        val res = withContext(Dispatchers.IO) {
            PoyaScanResultSuspend(AppConfig2.shopId(), barcode)
        }
        // Only this return code counts as success, and a null data payload keeps loading true; any
        // other code sets showError.
        if (res.returnCode == "API0001") {
            val data = res.data
            if (data == null) {
                state.loading.value = true
            } else {
                state.loading.value = false
                state.scanResult.value = data
            }
        } else {
            state.showError.value = true
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends instead of being reported as an error.
        throw e
    } catch (e: Throwable) {
        // The showError parameter only decides logging; the error state is set either way.
        if (showError) ErrorLogger.log(e)
        state.showError.value = true
    } finally {
        // This runs on success, error and cancellation alike, so showContent always ends false.
        state.showContent.value = false
    }
}
