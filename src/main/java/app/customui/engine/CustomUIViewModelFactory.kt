package app.customui.engine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.customui.CustomUITopBarViewModel
import customui.CustomUiUseCase

/** Builds the custom UI top bar's view model on the use case that reads the stored pages. */
class CustomUIViewModelFactory(private val useCase: CustomUiUseCase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CustomUITopBarViewModel(useCase) as T
}
