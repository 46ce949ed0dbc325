package backinstock.ui

import androidx.lifecycle.ViewModel
import livemap.MutableLiveMap

internal class BackInStockViewModel(private val repository: ProductCardRepository) : ViewModel() {
    /**
     * Exposed as the same map instance, so callers can write to state as well as observe it.
     */
    private val mutableState = MutableLiveMap<Int, BackInStockProductCardViewExtraInfo>()
    val state: MutableLiveMap<Int, BackInStockProductCardViewExtraInfo> = mutableState
}
