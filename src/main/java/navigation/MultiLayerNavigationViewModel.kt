package navigation

import action.ActivityConsumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ActionEvent
import kotlinx.coroutines.launch
import model.ItemData
import model.NavigationEvent
import model.TrackingInfo
import sidebar.SidebarRepo
import sidebar.model.CategoryRef
import sidebar.model.SidebarItem
import sidebar.model.SidebarUiState

/**
 * The multi-layer side menu's first column: the shop's top categories and the menu's own entries,
 * the entry chosen (whose category the second column shows), and what a tap on an entry leads to.
 */
class MultiLayerNavigationViewModel(
    val repo: SidebarRepo,
    val generator: MultiLayerListGenerator,
) : ViewModel() {
    val repository: SidebarRepo get() = repo

    /** Starts from the column kept from the last time the menu was open, when there is one. */
    val sidebarState = MutableLiveData<SidebarUiState>().apply { repo.repository.cachedSidebar?.let { value = it } }

    /** The same LiveData instance as [sidebarState]. */
    val sidebarUiState = sidebarState

    val sidebarErrorEvent = MutableLiveData<ActionEvent<Boolean>>()
    val shortLink = MutableLiveData<String?>()

    /** A page to open; the app to restart; a menu entry's action; a link; a failure to tell; the referee entry's info. */
    val navigateEvent = MutableLiveData<ActivityConsumer?>()
    val refreshEvent = MutableLiveData<events.ActionEvent>()
    val loadEvent = MutableLiveData<NavigationEvent?>()
    val linkEvent = MutableLiveData<String?>()
    val errorEvent = MutableLiveData<events.ActionEvent>()
    val refereeEvent = MutableLiveData<SidebarRefereeInfo?>()

    /** The link made for sharing the app; the member's choice of the wallet; a tracked tap; the tab to show. */
    val selriNorEvent = shortLink
    val cardEvent = MutableLiveData<Boolean>()
    val stateEvent = MutableLiveData<TrackingInfo?>()
    val tabEvent = MutableLiveData<events.ActionEvent>()

    var hasMultipleEInvoiceCarriers = false
        private set
    var hasMultipleMemberCards = false
        private set

    /** Shows [items] with [selectedItem] chosen, and keeps them for the next time the menu opens. */
    fun updateSidebar(items: List<SidebarItem>, selectedItem: SidebarItem?) {
        val state = SidebarUiState((sidebarState.value?.version ?: 0) + 1, items, selectedItem)
        sidebarState.value = state
        repo.repository.cachedSidebar = state.takeIf { items.isNotEmpty() }
        repo.selectedCategory.value = ((selectedItem as? SidebarItem.Entry)?.data as? ItemData.Wrapped)?.inner as? CategoryRef
    }

    fun updateItems(items: List<SidebarItem>, selectedItem: SidebarItem?) = updateSidebar(items, selectedItem)

    fun selectItem(item: SidebarItem) {
        val state = sidebarState.value ?: SidebarUiState()
        if (item in state.items) updateSidebar(state.items, item)
    }

    /** A tap on an entry of the first column: a category is chosen, a menu entry runs its action. */
    fun onEntryClick(item: SidebarItem) {
        val data = (item as? SidebarItem.Entry)?.data
        if (data is ItemData.Navigation) loadEvent.value = data.event else selectItem(item)
        stateEvent.value = TrackingInfo(null, null, (data as? ItemData.Wrapped)?.let { (it.inner as? CategoryRef)?.name } ?: (data as? ItemData.Navigation)?.event?.name)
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
