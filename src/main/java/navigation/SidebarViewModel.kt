package navigation

import action.ActivityConsumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brand.CategoryBrand
import kotlinx.coroutines.launch
import sidebar.SidebarRepo
import sidebar.model.CategoryRef
import sidebarui.SidebarLoadState

/**
 * The multi-layer side menu's second column: the category chosen in the first column, its
 * sub-categories and its recommended brands, and what a tap on them leads to.
 */
class SidebarViewModel(private val repo: SidebarRepo) : ViewModel() {
    val sidebarState = MutableLiveData<CategoryRef?>()
    val sidebarData = MutableLiveData<List<CategoryBrand>>()

    /** Whether the brands are loading, and how their load went. */
    val loadingEvent = MutableLiveData<Boolean>()
    val statusEvent = MutableLiveData<SidebarLoadState>()
    val errorEvent = MutableLiveData<events.ActionEvent>()

    /** A category page to open; a brand's link; the category whose page the member asked for. */
    val confirmEvent = MutableLiveData<ActivityConsumer?>()
    val optionEvent = MutableLiveData<String?>()
    val progressEvent = MutableLiveData<CategoryRef?>()

    val warningEvent = MutableLiveData<events.ActionEvent>()
    val indicatorEvent = MutableLiveData<Boolean>()

    private var loadToken = 0

    init {
        viewModelScope.launch { repo.selectedCategory.collect { it?.let(::showCategory) } }
    }

    /** Shows [category]; its brands come from the cache when they were loaded before. */
    fun showCategory(category: CategoryRef) {
        sidebarState.value = category
        val cached = repo.repository.categoryListCache[category.id.toString()]
        sidebarData.value = cached.orEmpty()
        if (cached != null) return
        loadingEvent.value = true
        statusEvent.value = SidebarLoadState.Loading
        val token = ++loadToken
        viewModelScope.launch {
            val result = runCatching { repo.fetchCategoryCustomList(category.id) }
            if (token != loadToken) return@launch
            loadingEvent.value = false
            statusEvent.value = result.exceptionOrNull()?.let { SidebarLoadState.Failed(it) } ?: SidebarLoadState.Loaded
            if (sidebarState.value == category) sidebarData.value = result.getOrNull().orEmpty()
        }
    }
}
