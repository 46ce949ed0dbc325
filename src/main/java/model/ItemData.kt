package model

/** What a side-menu entry stands for: a menu action, a section header, or a wrapped value (a category ...). */
sealed class ItemData {
    data class Navigation(val event: NavigationEvent) : ItemData()
    data class Section(val id: String) : ItemData()
    data class Wrapped(val inner: Any?) : ItemData()
}
