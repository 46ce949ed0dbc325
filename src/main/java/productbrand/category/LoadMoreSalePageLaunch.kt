/*
 * Appends the next batch of sale-page cards. The current card count is passed to fetchMore
 * together with the request. The results are mapped to ProductCardEntity and appended, and then
 * the repository is notified. Loading moves from IdleState to DoneState in finally.
 */
package productbrand.category

import android.util.Log
import productcard.ProductCardEntity
import logging.ErrorLogger
import app.productbrand.category.LoadState.DoneState
import app.productbrand.category.LoadState.IdleState

internal class LoadMoreSalePageLaunch(
    private val logErrors: Boolean,
    private val viewModel: BrandTelreMexViewModel,
) {
    suspend fun run() {
        try {
            with(viewModel) {
                loadingState.value = IdleState

                val currentSize = salePageCardsState.value.size
                val request = salePageRequest()
                val newCards = repository.fetchMore(currentSize, request).map { ProductCardEntity.Factory.fromSalePageShort(it) }
                // Assigns a new list with the cards appended, rather than changing the current one
                // in place.
                salePageCardsState.value = salePageCardsState.value.toMutableList()
                    .apply {
                        addAll(newCards)
                    }

                repository.notifyLoaded(newCards)
            }
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
            // Failures always go to logcat, whatever the value of logErrors.
            Log.e("BrandTelreMex", "bff/loadTelreMex: ${e.message}")
        } finally {
            with(viewModel) {
                loadingState.value = DoneState
            }
        }
    }
}
