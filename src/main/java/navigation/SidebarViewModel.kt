package navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brand.CategoryBrand
import kotlinx.coroutines.launch
import sidebar.SidebarRepo
import sidebar.model.CategoryRef

/** The multi-layer side menu's second column: the chosen category's sub-categories and its recommended brands. */
class SidebarViewModel(private val repo: SidebarRepo) : ViewModel() {
    val sidebarState = MutableLiveData<CategoryRef?>()
    val sidebarData = MutableLiveData<List<CategoryBrand>>()

    /** Shows [category]; its brands come from the cache when they were loaded before. */
    fun showCategory(category: CategoryRef) {
        sidebarState.value = category
        val cached = repo.repository.categoryListCache[category.id.toString()]
        sidebarData.value = cached.orEmpty()
        if (cached == null) viewModelScope.launch {
            val brands = runCatching { repo.fetchCategoryCustomList(category.id) }.getOrNull()
            if (sidebarState.value == category) sidebarData.value = brands.orEmpty()
        }
    }
}
