package storestock.result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.storestock.StoreStockItemData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class StoreStockQueryResultViewModel(
    val repo: StoreStockRepository
) : ViewModel() {

    /**
     * Each state is exposed under two names for the same object, so a write through either name is
     * seen through both.
     */
    val stockListState = mutableStateOf<List<StoreStockItemData>>(emptyList())
    val stockList: MutableState<List<StoreStockItemData>> = stockListState

    val descriptionState = mutableStateOf("")
    val description: MutableState<String> = descriptionState

    /**
     * Starts true so the screen shows loading until the fetch clears it.
     */
    val loadingState = mutableStateOf(true)
    val loading: MutableState<Boolean> = loadingState

    val failedState = mutableStateOf(false)
    val failed: MutableState<Boolean> = failedState

    // Marks the query as failed and stops at the first failed process.
    suspend fun processesWithFail(processes: List<Deferred<Result<Unit>>>) {
        // awaitAll waits for every process before any result is checked, and it throws if a
        // deferred itself failed with an exception.
        processes.awaitAll().map { process ->
            if (process.isFailure) {
                failedState.value = true
                return
            }
            process
        }
    }

}
