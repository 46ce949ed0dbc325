package navigation

import action.ActivityConsumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ActionEvent
import kotlinx.coroutines.launch
import model.NavigationEvent
import model.TrackingInfo
import sidebar.SidebarRepo
import sidebar.model.SidebarItem
import sidebar.model.SidebarUiState

/**
 * The multi-layer side menu's first column: the shop's top categories and the menu's own entries,
 * the entry chosen, and what a tap on an entry leads to.
 */
class MultiLayerNavigationViewModel(
    val repo: SidebarRepo,
    val generator: MultiLayerListGenerator,
) : ViewModel() {
    val repository: SidebarRepo get() = repo

    val sidebarState = MutableLiveData<SidebarUiState>()

    /** The same LiveData instance as [sidebarState]. */
    val sidebarUiState = sidebarState

    val sidebarErrorEvent = MutableLiveData<ActionEvent<Boolean>>()
    val shortLink = MutableLiveData<String?>()

    /** A page to open; a menu entry's action; a link; a tracked tap. */
    val navigateEvent = MutableLiveData<ActivityConsumer?>()
    val loadEvent = MutableLiveData<NavigationEvent?>()
    val linkEvent = MutableLiveData<String?>()
    val trackingEvent = MutableLiveData<TrackingInfo?>()

    var hasMultipleEInvoiceCarriers = false
        private set
    var hasMultipleMemberCards = false
        private set

    /** Shows [items] with [selectedItem] chosen, and keeps them for the next time the menu opens. */
    fun updateSidebar(items: List<SidebarItem>, selectedItem: SidebarItem?) {
        val state = SidebarUiState((sidebarState.value?.version ?: 0) + 1, items, selectedItem)
        sidebarState.value = state
        repo.repository.cachedSidebar = state.takeIf { items.isNotEmpty() }
    }

    fun updateItems(items: List<SidebarItem>, selectedItem: SidebarItem?) = updateSidebar(items, selectedItem)

    fun selectItem(item: SidebarItem) {
        val state = sidebarState.value ?: SidebarUiState()
        if (item in state.items) updateSidebar(state.items, item)
    }

    /** Records whether the member has several e-invoice carriers or member cards, and loads the menu. */
    fun updateCardStatus(hasMultipleEInvoiceCarriers: Boolean, hasMultipleMemberCards: Boolean) {
        this.hasMultipleEInvoiceCarriers = hasMultipleEInvoiceCarriers
        this.hasMultipleMemberCards = hasMultipleMemberCards
        viewModelScope.launch { ApiSidebarLoader(true, this@MultiLayerNavigationViewModel, false, sidebarState.value?.items.isNullOrEmpty()).load() }
    }

    /** Makes the link to share the app, which [shortLink] then carries. */
    fun shareAppLink(link: String) {
        viewModelScope.launch { CreateShortLinkCoroutine(link, this@MultiLayerNavigationViewModel).execute() }
    }
}
