/*
 * Coroutine body that loads the carrier code through the view model's repo and posts it as an
 * event; any other failure is swallowed, and it is logged only when reportErrors is set.
 */
package app.einvoice.listeners

import com.torlanix.brivanor.barcode.einvoicecarrier.UpdateEInvoiceCarrierViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

public class CarrierCodeFetchCoroutine(
    val reportErrors: Boolean,
    val viewModel: UpdateEInvoiceCarrierViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                val code = this.viewModel.repo.getCarrierCode2()
                this.viewModel.carrierCodeEvent.postValue(code)
            } catch (error: Throwable) {
                // Rethrown so cancellation still reaches the launching scope, while the outer
                // finally still clears the loading flag.
                if (error is CancellationException) throw error
                if (reportErrors) {
                    ErrorLogger.log(error)
                }
            }
        } finally {
            this.viewModel.isLoading().postValue(false)
        }
    }
}
