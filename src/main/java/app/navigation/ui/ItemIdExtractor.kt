package app.navigation.ui

import menu.NavigationItem

// Id of the item at the given index.
class ItemIdExtractor(
    val list: List<NavigationItem>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * Throws if index is outside the list.
     */
    override fun invoke(index: Int): Any = list[index].id()
}
