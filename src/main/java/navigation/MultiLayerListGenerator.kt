package navigation

import model.ItemData
import sidebar.model.CategoryRef
import sidebar.model.SidebarItem

/** Makes the multi-layer side menu's first column: the shop's top categories, then its menu entries. */
class MultiLayerListGenerator(private val repository: NavigationRepository) {
    fun generate(categories: List<CategoryRef>): List<SidebarItem> =
        categories.map { SidebarItem.Entry(ItemData.Wrapped(it)) } +
            repository.menuEntries().map { SidebarItem.Entry(ItemData.Navigation(it), selectable = false) }
}
