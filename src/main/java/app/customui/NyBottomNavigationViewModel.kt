/*
 * Holds the bottom navigation's custom UI page; pageLiveData is the same MutableLiveData as
 * pageData, which NyBottomNavigationPageLoader writes to.
 */
package app.customui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import customui.CustomUiUseCase

class NyBottomNavigationViewModel(
    internal val useCase: CustomUiUseCase
) : ViewModel() {
    internal val pageData = MutableLiveData<CustomUIPageDataWrapper>()
    val pageLiveData = pageData
}
