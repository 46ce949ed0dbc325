package sidebar.model

import model.ItemData

/** An item of the multi-layer side menu's first column. */
sealed class SidebarItem {
    data class Entry(val data: ItemData, val selectable: Boolean = true) : SidebarItem()
}
