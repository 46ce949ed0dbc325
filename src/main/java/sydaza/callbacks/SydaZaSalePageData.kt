package sydaza.callbacks

import checkout.model.ItemType
import checkout.model.ItemTypeSix
import checkout.model.SalePageItem

/** The rows of the SydaZa page by tag: the sale pages loaded so far and where the next page starts. */
class SydaZaSalePageData {
    val salePageItemsByTag = HashMap<String, ArrayList<SalePageItem>>()
    val itemsByTag = HashMap<String, ArrayList<ItemType<*>>>()
    /** The row shown in place of the sale pages when a tag has none. */
    val emptyItem = ItemTypeSix()
    private val startIndexByTag = HashMap<String, Int>()

    fun getStartIndex(tagId: String): Int = startIndexByTag[tagId] ?: 0

    fun increaseStartIndex(count: Int, tagId: String) {
        startIndexByTag[tagId] = getStartIndex(tagId) + count
    }
}
