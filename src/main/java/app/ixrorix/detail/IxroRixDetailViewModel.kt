package app.ixrorix.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the detail screen state; loading starts false so no spinner shows before a request begins.
 */
class IxroRixDetailViewModel(
    val repo: IxroRixDetailRepo
): ViewModel() {
    val detailLiveData = MutableLiveData<IxroRixDetailWrapper>()
    val messageLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData(false)
}
