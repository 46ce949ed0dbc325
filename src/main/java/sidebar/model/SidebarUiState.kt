package sidebar.model

/** The side menu's first column: its items, the selected one and the version of the load they came from. */
data class SidebarUiState(
    val version: Int = 0,
    val items: List<SidebarItem> = emptyList(),
    val selectedItem: SidebarItem? = null,
)
