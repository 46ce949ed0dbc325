/*
 * ViewModel holding a use case and the page data that getPageDataContinuation fills in.
 * pageDataLiveData returns the same mutable backing object, so writers and observers share one
 * LiveData.
 */
package sidebar

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import customui.CustomUiUseCase

@StabilityInferred(parameters = 0)
class FrequentlyUsedViewModel(val useCase: CustomUiUseCase) : ViewModel() {
    private val _pageData = MutableLiveData<CustomUIPageDataWrapper>()
    val pageDataLiveData: MutableLiveData<CustomUIPageDataWrapper> get() = _pageData
}
