package app.ixrorix.detail

import androidx.lifecycle.LiveData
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
    /** Whether the page is scrolled past the work's pictures, as the scroll listener sets it. */
    val mutableIsScrolled = MutableLiveData(false)
    val isScrolled: LiveData<Boolean> get() = mutableIsScrolled
}
