package app.ixrorix.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IxroRixDetailViewModelFactory(
    private val ixroRixDetailRepo: IxroRixDetailRepo
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom also accepts a supertype request such as ViewModel itself, which still
     * receives a IxroRixDetailViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IxroRixDetailViewModel::class.java)
            ) {
            @Suppress("UNCHECKED_CAST")
            return IxroRixDetailViewModel(ixroRixDetailRepo) as T
        } else {
            // Any other class is rejected rather than returning an unrelated instance.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
