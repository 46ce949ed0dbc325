package app.navigation.ui

import menu.NavigationItem

// Looks up the item at the given index and passes index and item to the key function.
class IndexedItemInvoker(
    keyLambda: ItemKeyOrIndexLambda,
    val list: List<NavigationItem>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * Held as a plain two-argument function.
     */
    val function: (Int, NavigationItem) -> Any? = keyLambda

    /**
     * Throws if index is outside the list.
     */
    override fun invoke(index: Int): Any? = function(index, list[index])
}
