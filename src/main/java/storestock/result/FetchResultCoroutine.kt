/*
 * Fetches a shop's stock description and stock list concurrently and writes each result into the
 * shared state of a StoreStockQueryResultViewModel. Both requests use the repository's shopId, and
 * which stock endpoint is called depends on specId and queryType. The deferred results from
 * AsyncCollector.async go to processesWithFail, which sets the failed flag. loadingState is
 * cleared in finally whether the work succeeds or throws.
 */
package storestock.result

import app.api2.GetStoreStockByAreaContinuation
import app.api2.GetStoreStockByCityContinuation
import app.api2.GetStoreStockDescriptionContinuation
import app.api2.OverseaStoreStockContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.util.AsyncCollector

class FetchResultCoroutine(
    private val rethrowOnError: Boolean,
    private val viewModel: StoreStockQueryResultViewModel,
    private val requestTime: Long,
    private val queryType: Int,
    private val specId: Int?
) {

    /**
     * Returns only after processesWithFail has awaited both requests, and no Throwable escapes it
     * because the catch block only logs.
     */
    suspend fun run(coroutineScope: CoroutineScope) {

        try {
            AsyncCollector.async(
                coroutineScope,
                Dispatchers.IO
            ) {
                launch {
                    val getStoreStockDescriptionInfoContinuation = withContext(Dispatchers.IO) {
                        GetStoreStockDescriptionContinuation().getStoreStockDescriptionAsync(this@FetchResultCoroutine.viewModel.repo.shopId)
                    }

                    // Missing data or missing content yields an empty description rather than
                    // null.
                    val description = getStoreStockDescriptionInfoContinuation.data?.content ?: ""

                    this@FetchResultCoroutine.viewModel.descriptionState.value = description
                }

                launch {
                    // specId takes precedence over queryType: with specId 5 and queryType -99 the
                    // area endpoint is called, and the oversea endpoint is called only when specId
                    // is null.
                    val getStoreStockByCity = if (specId != null) {
                        withContext(Dispatchers.IO) {
                            GetStoreStockByAreaContinuation().getStoreStockByAreaAsync(
                                this@FetchResultCoroutine.viewModel.repo.shopId,
                                requestTime,
                                specId
                            )
                        }
                    } else if (queryType == -99) {
                        withContext(Dispatchers.IO) {
                            OverseaStoreStockContinuation().getOverseaStoreStockByCityAsync(
                                this@FetchResultCoroutine.viewModel.repo.shopId,
                                requestTime
                            )
                        }
                    } else {
                        withContext(Dispatchers.IO) {
                            GetStoreStockByCityContinuation().getStoreStockByCityAsync(
                                this@FetchResultCoroutine.viewModel.repo.shopId,
                                requestTime,
                                queryType
                            )
                        }
                    }

                    // A missing response body shows as an empty list, not as an error.
                    val getStoreStockByCityInfoContinuationStockList = getStoreStockByCity.data?.stockList ?: emptyList()

                    this@FetchResultCoroutine.viewModel.stockListState.value = getStoreStockByCityInfoContinuationStockList
                }
            }.also {
                viewModel.processesWithFail(it)
            }
        } catch (t: Throwable) {
            // Errors are logged only when rethrowOnError is true; otherwise they are dropped.
            if (rethrowOnError) ErrorLogger.logError(t)
        } finally {
            // Runs after success, failure or cancellation, so the loading indicator always ends.
            viewModel.loadingState.value = false
        }
    }
}
