/*
 * A view model that holds the top bar's custom UI page in one MutableLiveData, which pageLiveData
 * and pageDataAlias point to as the same object. fetchPageData launches a CustomUITopBarPageLoader
 * in viewModelScope to fill it, and the job is cancelled when the view model is cleared.
 */
package app.customui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.customui.type.CustomUIScreenType
import kotlinx.coroutines.launch
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import customui.CustomUiUseCase

class CustomUITopBarViewModel(
    internal val useCase: CustomUiUseCase
) : ViewModel() {
    internal val pageData = MutableLiveData<CustomUIPageDataWrapper>()
    val pageLiveData = pageData
    val pageDataAlias = pageData

    /** Loads the stored header page of [screenType] into [pageData]. */
    fun fetchPageData(screenType: CustomUIScreenType) {
        viewModelScope.launch { CustomUITopBarPageLoader(true, this@CustomUITopBarViewModel, screenType).load() }
    }
}
