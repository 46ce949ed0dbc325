package navigation

import kotlinx.coroutines.flow.FlowCollector
import sidebar.model.CategoryRef
import model.ItemData
import sidebar.model.SidebarItem
import sidebar.model.SidebarUiState

/**
 * Applies newly loaded sidebar items to the view model. When the cached selection is missing
 * from the new items, the first selectable section or category entry is selected instead,
 * falling back to the first entry.
 */
internal class SidebarFlowCollector(
    private val viewModel: MultiLayerNavigationViewModel
) : FlowCollector<List<SidebarItem>> {
    override suspend fun emit(value: List<SidebarItem>) {
        // Empty lists never clear existing items.
        if (value.isEmpty()) {
            return
        }

        val currentState = viewModel.sidebarState.value ?: SidebarUiState()
        var newState = if (value != viewModel.sidebarState.value?.items) {
            currentState.copy(items = value)
        } else {
            currentState
        }

        // The selection is kept only when the cached item is still among the new items.
        val sidebarItem = viewModel.repository.repository.cachedSidebar?.selectedItem
        if (sidebarItem == null || !value.contains(sidebarItem)) {
            val availableItems = value
                .filterIsInstance<SidebarItem.Entry>()
            // Prefers a selectable section or wrapped category entry, otherwise the first entry
            // even if not selectable; with no entries the old selection stays.
            val newSelectedItem = availableItems
                .firstOrNull { entry ->
                    (entry.data is ItemData.Section ||
                            (entry.data as? ItemData.Wrapped)?.inner is CategoryRef) && entry.selectable
                } ?: availableItems.firstOrNull()

            if (newSelectedItem != null) {
                newState = newState.copy(selectedItem = newSelectedItem)
            }
        }

        // Avoids a redundant update when neither items nor selection changed.
        if (viewModel.sidebarState.value != newState) {
            viewModel.updateSidebar(newState.items, newState.selectedItem)
        }
    }
}
