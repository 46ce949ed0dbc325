package backinstock.ui

import androidx.lifecycle.ViewModel
import livemap.MutableLiveMap

internal class BackInStockViewModel(private val repository: ProductCardRepository) : ViewModel() {
    /**
     * Exposed as the same map instance, so callers can write to state as well as observe it.
     */
    private val mutableState = MutableLiveMap<Int, BackInStockProductCardViewExtraInfo>()
    val state: MutableLiveMap<Int, BackInStockProductCardViewExtraInfo> = mutableState

    val dataSource: ProductCardDataSource get() = repository.dataSource
    val loader = Loader()

    /** Hands the cards their values from the data source (the list fills it before each load). */
    inner class Loader {
        /** [viewTypeName] names the list the cards are in, as analytics reports it. */
        fun load(viewTypeName: String) {
            mutableState.putAll(dataSource.cardInfos)
        }
    }
}
