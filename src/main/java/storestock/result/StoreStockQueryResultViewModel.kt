/*
 * Holds the Compose state for a store stock query and starts the fetch in viewModelScope, so the
 * work is cancelled along with the ViewModel. FetchResultCoroutine writes the list, the
 * description and the loading flag, and processesWithFail sets the failed flag.
 */
package storestock.result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.storestock.StoreStockItemData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class StoreStockQueryResultViewModel(
    val repo: StoreStockRepository
) : ViewModel() {

    /**
     * stockList and stockListCopy are this same MutableState object, so a write through any of the
     * three names is seen by all of them, and the same holds for each group below.
     */
    val stockListState = mutableStateOf<List<StoreStockItemData>>(emptyList())
    val stockList: MutableState<List<StoreStockItemData>> = stockListState
    val stockListCopy: MutableState<List<StoreStockItemData>> = stockListState

    val descriptionState = mutableStateOf("")
    val description: MutableState<String> = descriptionState
    val descriptionCopy: MutableState<String> = descriptionState

    /**
     * Starts as true, so loading shows before any fetch runs.
     */
    val loadingState = mutableStateOf(true)
    val loading: MutableState<Boolean> = loadingState
    val loadingCopy: MutableState<Boolean> = loadingState

    val failedState = mutableStateOf(false)
    val failed: MutableState<Boolean> = failedState
    val failedCopy: MutableState<Boolean> = failedState

    /** Loads the stock of [skuId] in the stores of [cityId], or of [areaId] within it when one is given. */
    fun fetchStoreStock(skuId: Long, cityId: Int, areaId: Int?) {
        // Arguments bind by position: skuId becomes requestTime, cityId becomes queryType and
        // areaId becomes specId.
        viewModelScope.launch { FetchResultCoroutine(true, this@StoreStockQueryResultViewModel, skuId, cityId, areaId).run(this) }
    }

    // Marks the query as failed and stops at the first failed process.
    suspend fun processesWithFail(processes: List<Deferred<Result<Unit>>>) {
        // awaitAll waits for every process and throws on the first exception, which then reaches
        // the catch in FetchResultCoroutine.run.
        processes.awaitAll().map { process ->
            if (process.isFailure) {
                failedState.value = true
                return
            }
            process
        }
    }

}
