package app.customui.engine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.customui.CustomUITopBarViewModel
import app.customui.NyBottomNavigationViewModel
import customui.CustomUiUseCase

/** Builds the custom UI top bar's or bottom navigation's view model on the use case that reads the stored pages. */
class CustomUIViewModelFactory(private val useCase: CustomUiUseCase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (modelClass == NyBottomNavigationViewModel::class.java) NyBottomNavigationViewModel(useCase) else CustomUITopBarViewModel(useCase)) as T
}
