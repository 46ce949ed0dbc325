package app.navigation.ui

import menu.NavigationItem

// Key of a list item: the item's own key, or its index when it has none.
class ItemKeyOrIndexLambda : (Int, NavigationItem) -> String? {
    /**
     * Index stands in as key only when the item has none, so keyed and unkeyed items may collide.
     */
    override fun invoke(index: Int, item: NavigationItem): String = item.key() ?: index.toString()

    companion object {
        // Shared stateless instance.
        val instance = ItemKeyOrIndexLambda()
    }
}
