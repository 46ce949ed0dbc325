/*
 * Saves the carrier code through the view model's repository and posts the outcome to
 * carrierCodeUpdateEvent. Any failure posts an unsuccessful result with no data instead, and the
 * loading flag is cleared in every case.
 */
package app.einvoice.listeners

import com.torlanix.brivanor.barcode.einvoicecarrier.UpdateEInvoiceCarrierViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Saves [carrierCode] and posts the result; reportErrors controls logging only, as in
 * CarrierCodeFetchCoroutine.
 */
public class CarrierCodeUpdateCoroutine(
    val reportErrors: Boolean,
    val viewModel: UpdateEInvoiceCarrierViewModel,
    val carrierCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            this.viewModel.carrierCodeUpdateEvent.postValue(this.viewModel.repo.updateCarrierCode(carrierCode))
        } catch (error: Throwable) {
            // Cancellation is rethrown so it reaches the coroutine machinery and is neither logged
            // nor posted as a failed save.
            if (error is CancellationException) {
                throw error
            }
            if (reportErrors) {
                ErrorLogger.log(error)
            }
            this.viewModel.carrierCodeUpdateEvent.postValue(CarrierCodeUpdateResult(false, null))
        } finally {
            // Running this in finally ends the loading state after success, failure and
            // cancellation alike.
            this.viewModel.isLoading().postValue(false)
        }
    }
}
