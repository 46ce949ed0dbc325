package app.ralrenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val repo: RalreNiaRepo,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only RalreNiaViewModel or a supertype of it is built; any other class throws.
        if (modelClass.isAssignableFrom(RalreNiaViewModel::class.java)) {
            return RalreNiaViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
